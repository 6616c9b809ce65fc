/*
 * Kotlin function of arity 1 used as a row click callback: invoke delegates to onClick, which
 * ignores the view and calls the presenter's onRefresh.
 */
package com.cynefen.up.form;

import android.view.View;

import com.cynefen.up.form.FormContract.FormPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeleteClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    final FormPresenter $presenter;

    DeleteClickListener(FormPresenter presenter) {
        super(1);
        this.$presenter = presenter;
    }

    public final void onClick(View view) {
        this.$presenter.onRefresh();
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }
}
