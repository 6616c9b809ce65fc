/*
 * View holder for a date range field shown as two rows, a start row and an end row, each with its
 * own indicator view. Tapping the start row or its indicator calls the presenter's date handler
 * with the start flag set. Tapping the end row or its indicator calls it with the end flag set,
 * and both taps do nothing until a field is bound. Binding fills each row from the start or end
 * half of the value at the bound position, and hideTitle leaves names and stars in place.
 */
package com.cynefen.up.form;

import android.view.View;

import butterknife.ButterKnifeKt;

import com.cynefen.up.R;
import com.cynefen.up.data.entity.form.Field;
import com.cynefen.up.form.FormContract.FormPresenter;
import com.cynefen.up.ui.widget.CareerInfoLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.anko.Sdk15ListenersKt;

public final class DateRangeCareerInfoHolder extends FormFieldViewHolder {
    /**
     * Property references for the four view delegates, in the order selectCil1, selectCil2,
     * indicator1, indicator2; each getter passes its own index.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DateRangeCareerInfoHolder.class),
                    "selectCil1", "getSelectCil1()Lcom/cynefen/up/ui/widget/CareerInfoLayout;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DateRangeCareerInfoHolder.class),
                    "selectCil2", "getSelectCil2()Lcom/cynefen/up/ui/widget/CareerInfoLayout;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DateRangeCareerInfoHolder.class),
                    "indicator1", "getIndicator1()Landroid/view/View;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DateRangeCareerInfoHolder.class),
                    "indicator2", "getIndicator2()Landroid/view/View;"))};

    private final ReadOnlyProperty indicator1;

    private final ReadOnlyProperty indicator2;

    private final ReadOnlyProperty selectCil1;

    private final ReadOnlyProperty selectCil2;

    public DateRangeCareerInfoHolder(View v, final FormPresenter presenter) {
        super(v, presenter);
        this.selectCil1 = ButterKnifeKt.bindView(this, R.id.cil_select_1);
        this.selectCil2 = ButterKnifeKt.bindView(this, R.id.cil_select_2);
        this.indicator1 = ButterKnifeKt.bindView(this, R.id.iv_indicator);
        this.indicator2 = ButterKnifeKt.bindView(this, R.id.iv_indicator_2);
        // One action is shared by the start row and its indicator, so both taps behave the same.
        final Function0<Unit> startAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Field field = DateRangeCareerInfoHolder.this.getField();
                if (field == null) {
                    return null;
                }
                // Mask 8 leaves only the fourth argument at its default, so the third is passed as
                // true to mark the start of the range.
                FormPresenter.DefaultImpls.onDateFieldClicked$default(presenter, field, DateRangeCareerInfoHolder.this.getFieldPosition(), true, null, 8, null);
                return Unit.INSTANCE;
            }
        };
        // Calling the getters here resolves the views at once, so the item view must contain all
        // four ids when the holder is built.
        Sdk15ListenersKt.onClick(getSelectCil1(), new StartCilClickListener(startAction));
        Sdk15ListenersKt.onClick(getIndicator1(), new StartIndicatorClickListener(startAction));
        final Function0<Unit> endAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Field field = DateRangeCareerInfoHolder.this.getField();
                if (field == null) {
                    return null;
                }
                // Mask 4 leaves only the third argument at its default, so the fourth is passed as
                // true to mark the end of the range.
                FormPresenter.DefaultImpls.onDateFieldClicked$default(presenter, field, DateRangeCareerInfoHolder.this.getFieldPosition(), null, true, 4, null);
                return Unit.INSTANCE;
            }
        };
        Sdk15ListenersKt.onClick(getSelectCil2(), new EndCilClickListener(endAction));
        Sdk15ListenersKt.onClick(getIndicator2(), new EndIndicatorClickListener(endAction));
    }

    @Override
    public void bindTitle() {
        CareerInfoLayout selectCil1 = getSelectCil1();
        Field field = getField();
        // Each row takes its own start or end label from the field, and both names are null before
        // any field is bound.
        selectCil1.setName(field != null ? field.labelStart() : null);
        CareerInfoLayout selectCil2 = getSelectCil2();
        Field field2 = getField();
        selectCil2.setName(field2 != null ? field2.labelEnd() : null);
    }

    @Override
    public void bindField(Field field, int position) {
        super.bindField(field, position);
        CareerInfoLayout selectCil1 = getSelectCil1();
        // Each row reads its own half of the value at the position and pairs it with the matching
        // start or end hint.
        bindRange(selectCil1, field, field.getValues().get(position).getLabelStart(), field.getValues().get(position).getValueStart(), field.hintStart());
        CareerInfoLayout selectCil2 = getSelectCil2();
        bindRange(selectCil2, field, field.getValues().get(position).getLabelEnd(), field.getValues().get(position).getValueEnd(), field.hintEnd());
    }

    /**
     * Same order as the single date row: label, then date text built from the raw value, then
     * hint. For example, an empty start label with a non-empty start value shows the field's date
     * text for that value.
     */
    private final void bindRange(CareerInfoLayout view, Field field, String label, String value, String hint) {
        view.setHasStar(field.getRequired());
        if (label.length() > 0) {
            view.setText(label);
        } else if (value.length() > 0) {
            view.setText(field.getDateTextByValue(value));
        } else {
            view.setHint(hint);
        }
    }

    /**
     * Left empty, so values after the first keep both names and stars.
     */
    @Override
    public void hideTitle() {
    }

    public final CareerInfoLayout getSelectCil1() {
        return (CareerInfoLayout) this.selectCil1.getValue(this, $$delegatedProperties[0]);
    }

    public final CareerInfoLayout getSelectCil2() {
        return (CareerInfoLayout) this.selectCil2.getValue(this, $$delegatedProperties[1]);
    }

    public final View getIndicator1() {
        return (View) this.indicator1.getValue(this, $$delegatedProperties[2]);
    }

    public final View getIndicator2() {
        return (View) this.indicator2.getValue(this, $$delegatedProperties[3]);
    }
}
