/*
 * Base view holder for form fields shown as one CareerInfoLayout row, bound lazily to cil_select.
 * A click anywhere on the item view passes the bound field and its value position to selectValue,
 * which subclasses implement. Clicks that come before any field is bound do nothing. Binding marks
 * required fields with a star and shows the value's label first, then its raw value, then the
 * field hint.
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

public abstract class CareerInfoHolder extends FormFieldViewHolder {
    /**
     * Property reference passed to the view delegate's getValue; index 0 belongs to selectCil.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(CareerInfoHolder.class), "selectCil",
            "getSelectCil()Lcom/cynefen/up/ui/widget/CareerInfoLayout;"))};

    private final ReadOnlyProperty selectCil;

    public CareerInfoHolder(View v, final FormPresenter presenter) {
        super(v, presenter);
        this.selectCil = ButterKnifeKt.bindView(this, R.id.cil_select);
        Sdk15ListenersKt.onClick(v, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Field field = CareerInfoHolder.this.getField();
                if (field != null) {
                    CareerInfoHolder.this.selectValue(field, CareerInfoHolder.this.getFieldPosition());
                }
                return Unit.INSTANCE;
            }
        });
    }

    public abstract void selectValue(Field field, int position);

    /**
     * Looks the view up through the delegate on each call, so the item view must contain
     * cil_select.
     */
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
        // The position must be a valid index into the field's values, and both strings are
        // dereferenced below, so neither may be null.
        String value = ((Field.Value) field.getValues().get(position)).getValue();
        String label = ((Field.Value) field.getValues().get(position)).getLabel();
        if (label.length() > 0) {
            CareerInfoLayout selectCil2 = getSelectCil();
            selectCil2.setText(label);
            return;
        }
        if (value.length() > 0) {
            CareerInfoLayout selectCil3 = getSelectCil();
            selectCil3.setText(value);
            return;
        }
        // Label and value are both empty, so the text is cleared before the hint is set; for
        // example, label "" and value "" show only the hint.
        CareerInfoLayout selectCil4 = getSelectCil();
        selectCil4.setText("");
        selectCil4.setHint(field.getHint());
    }

    @Override
    public void hideTitle() {
        // Runs for positions after the first, so repeated values show neither a name nor a star.
        CareerInfoLayout selectCil = getSelectCil();
        selectCil.setName((String) null);
        CareerInfoLayout selectCil2 = getSelectCil();
        selectCil2.setHasStar(false);
    }
}
