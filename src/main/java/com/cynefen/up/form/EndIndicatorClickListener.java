/*
 * Kotlin function of arity 1 used as the end indicator's click callback; each click ignores the
 * view, runs the shared end action and returns Unit.
 */
package com.cynefen.up.form;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EndIndicatorClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    final Function0 $action;

    EndIndicatorClickListener(Function0 action) {
        super(1);
        this.$action = action;
    }

    public final void onClick(View view) {
        this.$action.invoke();
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }
}
