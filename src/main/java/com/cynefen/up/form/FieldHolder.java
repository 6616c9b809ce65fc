/*
 * A CareerInfoHolder whose value selection goes to the presenter's onTextFieldChanged with the
 * same field and position.
 */
package com.cynefen.up.form;

import android.view.View;

import com.cynefen.up.data.entity.form.Field;

public final class FieldHolder extends CareerInfoHolder {

    /**
     * Kept here as well as passed to super so selectValue can call it.
     */
    private final FormContract.FormPresenter presenter;

    public FieldHolder(View v, FormContract.FormPresenter presenter) {
        super(v, presenter);
        this.presenter = presenter;
    }

    @Override
    public void selectValue(Field field, int position) {
        presenter.onTextFieldChanged(field, position);
    }

}
