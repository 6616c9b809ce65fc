/*
 * Shows a choice field as a single tappable row whose taps go to the presenter's onFieldClicked.
 * bindField marks required fields with a star. It then shows the stored label, or else the label
 * of the option whose value matches the stored value, or else the field's hint when both are
 * empty.
 */
package com.cynefen.up.form;

import android.view.View;

import com.cynefen.up.data.entity.form.Field;
import com.cynefen.up.data.entity.form.Option;
import com.cynefen.up.data.entity.form.Select;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectFormHolder extends CareerInfoHolder {
    private final FormContract.FormPresenter presenter;

    public SelectFormHolder(final View v, FormContract.FormPresenter presenter) {
        super(v, presenter);
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.presenter = presenter;
    }

    @Override
    public void selectValue(Field field, int position) {
        Intrinsics.checkParameterIsNotNull(field, "field");
        // Passes the field and value position on, so the presenter knows which entry was tapped.
        presenter.onFieldClicked(field, position);
    }

    @Override
    public void bindField(Field field, int position) {
        Intrinsics.checkParameterIsNotNull(field, "field");
        super.bindField(field, position);
        getSelectCil().setHasStar(field.getRequired());
        String value = field.getValues().get(position).getValue();
        String label = field.getValues().get(position).getLabel();
        // A non-empty label wins outright, and the options are not searched.
        if (!label.isEmpty()) {
            getSelectCil().setText(label);
        } else if (!value.isEmpty()) {
            // show the label of the option whose value matches, falling back to the raw value
            Option alias = null;
            Select select = field.getSelect();
            List<Option> options = select != null ? select.getOptions() : null;
            if (options != null) {
                // Takes the first option whose value equals the stored value, so any later options
                // with the same value are ignored.
                for (Option option : options) {
                    if (Intrinsics.areEqual(option.getValue(), value)) {
                        alias = option;
                        break;
                    }
                }
            }
            // For example, stored value "2" with an option of value "2" and label "Senior" shows
            // "Senior". When there is no match or the option label is null, it shows "2".
            getSelectCil().setText(alias != null && alias.getLabel() != null ? alias.getLabel() : value);
        } else {
            // The hint is shown only when both the label and the value are empty.
            getSelectCil().setHint(field.getHint());
        }
    }
}
