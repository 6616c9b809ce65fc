/*
 * Single-row holder whose click asks the presenter to open a list selection for the bound field at
 * its value position.
 */
package com.cynefen.up.form;

import android.view.View;

import com.cynefen.up.data.entity.form.Field;
import com.cynefen.up.form.FormContract.FormPresenter;

public final class DefaultCareerInfoHolder extends CareerInfoHolder {

    private final FormPresenter presenter;

    public DefaultCareerInfoHolder(View v, final FormPresenter presenter) {
        super(v, presenter);
        this.presenter = presenter;
    }

    @Override
    public void selectValue(Field field, int position) {
        this.presenter.onListFieldClicked(field, position);
    }
}
