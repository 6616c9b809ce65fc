/*
 * A form row holder that forwards selectValue to the presenter's onCheckboxChanged with the field
 * and value position. The base class receives the view and presenter, and this class keeps its own
 * presenter reference for that call.
 */
package com.cynefen.up.form;

import android.view.View;

import com.cynefen.up.data.entity.form.Field;

import kotlin.jvm.internal.Intrinsics;

public final class ActionFormHolder extends CareerInfoHolder {
    private final FormContract.FormPresenter presenter;

    public ActionFormHolder(final View v, FormContract.FormPresenter presenter) {
        super(v, presenter);
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.presenter = presenter;
    }

    @Override
    public void selectValue(Field field, int position) {
        Intrinsics.checkParameterIsNotNull(field, "field");
        // The position is passed through unchanged, so the presenter can find the matching entry
        // in the field's values.
        presenter.onCheckboxChanged(field, position);
    }
}
