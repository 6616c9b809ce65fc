/*
 * View holder for a single date field row. A click on the item view sends the bound field and its
 * position to the presenter's date handler, with both optional arguments left at their defaults;
 * before any field is bound the click does nothing. Binding shows the value's label if it has one,
 * otherwise the raw value turned into date text by the field, otherwise the hint. The name and
 * star rules match the single-row base holder.
 */
package com.cynefen.up.form;

import android.view.View;

import butterknife.ButterKnifeKt;

import com.cynefen.up.R;
import com.cynefen.up.data.entity.form.Field;
import com.cynefen.up.form.FormContract.FormPresenter;
import com.cynefen.up.ui.widget.CareerInfoLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.anko.Sdk15ListenersKt;

public final class DatePickerCareerInfoHolder extends FormFieldViewHolder {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(DatePickerCareerInfoHolder.class), "selectCil",
            "getSelectCil()Lcom/cynefen/up/ui/widget/CareerInfoLayout;"))};

    private final ReadOnlyProperty selectCil;

    public DatePickerCareerInfoHolder(View v, final FormPresenter presenter) {
        super(v, presenter);
        this.selectCil = ButterKnifeKt.bindView(this, R.id.cil_select);
        Sdk15ListenersKt.onClick(v, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Field field = DatePickerCareerInfoHolder.this.getField();
                if (field != null) {
                    // Mask 12 sets bits 4 and 8, so the third and fourth arguments, passed as null
                    // here, take their defaults.
                    FormPresenter.DefaultImpls.onDateFieldClicked$default(presenter, field, DatePickerCareerInfoHolder.this.getFieldPosition(), null, null, 12, null);
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final CareerInfoLayout getSelectCil() {
        return (CareerInfoLayout) this.selectCil.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void bindTitle() {
        CareerInfoLayout selectCil = getSelectCil();
        Field field = getField();
        selectCil.setName(field != null ? field.getLabel() : null);
    }

    @Override
    public void bindField(Field field, int position) {
        super.bindField(field, position);
        CareerInfoLayout selectCil = getSelectCil();
        selectCil.setHasStar(field.getRequired());
        // The position must index into the field's values, and label and value must be non-null
        // for the length checks.
        String value = ((Field.Value) field.getValues().get(position)).getValue();
        String label = ((Field.Value) field.getValues().get(position)).getLabel();
        if (label.length() > 0) {
            CareerInfoLayout selectCil2 = getSelectCil();
            selectCil2.setText(label);
            return;
        }
        if (value.length() > 0) {
            CareerInfoLayout selectCil3 = getSelectCil();
            // A non-empty raw value is converted to display text by the field instead of being
            // shown as it is.
            selectCil3.setText(field.getDateTextByValue(value));
            return;
        }
        // Neither label nor value is set, so only the hint is applied.
        CareerInfoLayout selectCil4 = getSelectCil();
        selectCil4.setHint(field.getHint());
    }

    @Override
    public void hideTitle() {
        CareerInfoLayout selectCil = getSelectCil();
        selectCil.setName((String) null);
        CareerInfoLayout selectCil2 = getSelectCil();
        selectCil2.setHasStar(false);
    }
}
