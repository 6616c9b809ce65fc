/*
 * View holder for the row that deletes a form instance. The constructor binds the tv_delete text
 * view and attaches a click callback that calls back into the presenter. bindForm fills that text
 * from a string resource, passing the form name as the placeholder argument.
 */
package com.cynefen.up.form;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import com.cynefen.up.R;
import com.cynefen.up.data.entity.form.Form;
import com.cynefen.up.form.FormContract.FormPresenter;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.anko.Sdk15ListenersKt;

public final class DeleteFormViewHolder extends RecyclerView.ViewHolder {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(DeleteFormViewHolder.class), "deleteTv",
            "getDeleteTv()Landroid/widget/TextView;"))};

    private final ReadOnlyProperty deleteTv;
    private final Context context;

    public DeleteFormViewHolder(View v, Context context, FormPresenter presenter) {
        super(v);
        this.context = context;
        this.deleteTv = ButterKnifeKt.bindView(this, R.id.tv_delete);
        // Calling the getter here looks the view up at once, so the item view must contain
        // tv_delete.
        Sdk15ListenersKt.onClick(getDeleteTv(), new DeleteClickListener(presenter));
    }

    public final TextView getDeleteTv() {
        return (TextView) this.deleteTv.getValue(this, $$delegatedProperties[0]);
    }

    public final void bindForm(Form form) {
        // A null form still formats the string, with null passed as the name argument.
        getDeleteTv().setText(this.context.getString(R.string.text_delete_form_instance_with_placeholder, form != null ? form.getName() : null));
    }
}
