/*
 * Base for form field view holders that keeps the field and value position last bound. A long
 * press on the item view sends that field and position to the presenter's dialog handler and
 * consumes the event. Before any field is bound it returns false, so the press stays unhandled.
 * bindField records both values before calling bindTitle and hideTitle, so subclasses can read
 * them there.
 */
package com.cynefen.up.form;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynefen.up.data.entity.form.Field;
import com.cynefen.up.form.FormContract.FormPresenter;

import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.Sdk15ListenersKt;

public abstract class FormFieldViewHolder extends RecyclerView.ViewHolder {
    private Field field;
    private int position;

    public FormFieldViewHolder(View v, final FormPresenter presenter) {
        super(v);
        Sdk15ListenersKt.onLongClick(v, new Function1<View, Boolean>() {
            @Override
            public Boolean invoke(View view) {
                if (FormFieldViewHolder.this.getField() == null) {
                    return false;
                }
                FormPresenter formInstancePresenter = presenter;
                Field field = FormFieldViewHolder.this.getField();
                formInstancePresenter.onDialogFieldClicked(field, FormFieldViewHolder.this.getFieldPosition());
                return true;
            }
        });
    }

    public abstract void bindTitle();

    public void bindField(Field field, int position) {
        // Subclasses call this first, so getField and getFieldPosition are current while they bind
        // their views.
        this.field = field;
        this.position = position;
        bindTitle();
        // Only the first value of a field keeps its title
        if (position > 0) {
            hideTitle();
        }
    }

    public abstract void hideTitle();

    public final Field getField() {
        return this.field;
    }

    public final int getFieldPosition() {
        return this.position;
    }
}
