/*
 * Base parent-row holder for the expandable list of FormNode parents with ListItem children; bind
 * is empty here.
 */
package com.cynefen.up.form2;

import android.view.View;

/**
 * FormViewHolder
 */

public class FormViewHolder extends com.bignerdranch.expandablerecyclerview.ParentViewHolder<FormNode, ListItem> {
    public FormViewHolder(View v) {
        super(v);
    }

    public void bind(FormNode data) {
    }
}
