/*
 * Shows a form field's label as text in a RecyclerView row. The TextView is looked up lazily
 * through a ButterKnife view delegate, and bind sets fresh text from the field each time the
 * holder is reused.
 */
package com.cynefen.up.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import com.cynefen.up.R;
import com.cynefen.up.data.entity.form.Field;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class LabelViewHolder extends RecyclerView.ViewHolder {

    /**
     * Property metadata handed to the delegate's getValue; index 0 must stay paired with the label
     * delegate.
     */
    static final KProperty[] properties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LabelViewHolder.class), "label", "getLabel()Landroid/widget/TextView;"))
    };
    private final ReadOnlyProperty label = ButterKnifeKt.bindView(this, R.id.tv_label);

    public final TextView getLabel() {
        return (TextView) label.getValue(this, properties[0]);
    }

    public void bind(Field field) {
        Intrinsics.checkParameterIsNotNull(field, "field");
        // A range field shows both end labels joined by a slash, e.g. start "From" and end "To"
        // give "From/To".
        if (field.isRangeField()) {
            getLabel().setText(field.labelStart() + "/" + field.labelEnd());
        } else {
            getLabel().setText(field.getLabel());
        }
    }

    public LabelViewHolder(View v) {
        super(v);
        Intrinsics.checkParameterIsNotNull(v, "v");
    }
}
