/*
 * Shows one value of a form field in the CareerInfoLayout with id R.id.cil_select and sends clicks
 * on the whole row to the presenter's onCareerFieldClicked with the bound field and its position.
 * The layout is reached only through getSelectCil, which reads the lazy selectCil binding using
 * its $$delegatedProperties entry. bindTitle and hideTitle set or clear the name, and bindField
 * sets the star, text and hint for one entry of the field's values.
 */
package com.cynefen.up.form;

import android.view.View;

import butterknife.ButterKnifeKt;

import com.cynefen.up.R;
import com.cynefen.up.data.entity.form.Field;
import com.cynefen.up.ui.widget.CareerInfoLayout;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class CareerFieldHolder extends FormFieldViewHolder {

    /**
     * Binding for the view with id R.id.cil_select; read it through getSelectCil rather than
     * directly.
     */
    private final ReadOnlyProperty selectCil;
    /**
     * Property metadata that getSelectCil passes to the delegate; entry 0 describes selectCil.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CareerFieldHolder.class), "selectCil", "getSelectCil()Lcom/cynefen/up/ui/widget/CareerInfoLayout;"))};

    public final CareerInfoLayout getSelectCil() {
        return (CareerInfoLayout) selectCil.getValue(this, $$delegatedProperties[0]);
    }

    public CareerFieldHolder(View v, FormContract.FormPresenter presenter) {
        super(v, presenter);

        selectCil = ButterKnifeKt.bindView(this, R.id.cil_select);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the click happens, so the row reports whatever was bound
                // last; while getField returns null the click is dropped.
                Field field = getField();
                if (field != null) {
                    presenter.onCareerFieldClicked(field, getFieldPosition());
                }
            }
        };
        v.setOnClickListener(onClickListener);
    }

    @Override
    public void bindTitle() {
        CareerInfoLayout layout = this.getSelectCil();
        Field field = this.getField();
        // A null field clears the name instead of failing.
        layout.setName(field != null ? field.getLabel() : null);
    }

    @Override
    public void hideTitle() {
        this.getSelectCil().setName((String) null);
        // Clears the required star as well as the name.
        this.getSelectCil().setHasStar(false);
    }

    @Override
    public void bindField(Field field, int position) {
        super.bindField(field, position);
        this.getSelectCil().setHasStar(field.getRequired());
        // position selects the entry in field.getValues() whose value and label are shown.
        String val = field.getValues().get(position).getValue();
        final String label = field.getValues().get(position).getLabel();
        // Order of choice: a non-empty label, else the value with line breaks turned into spaces,
        // else empty text plus the field hint; for example label "" and value "A\nB" shows "A B".
        if (label.length() > 0) {
            this.getSelectCil().setText(label);
        } else if (val.length() > 0) {
            this.getSelectCil().setText(StringsKt.replace(val, "\n", " ", false));
        } else {
            // Text is cleared so no earlier text stays behind the hint.
            this.getSelectCil().setText("");
            this.getSelectCil().setHint(field.getHint());
        }
    }
}
