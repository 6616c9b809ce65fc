/*
 * Base child-row holder for ListItem entries of the expandable list; bind is an empty hook left to
 * subclasses.
 */
package com.cynefen.up.form2;

import android.view.View;

/**
 * ListItemViewHolder
 */

public class ListItemViewHolder extends com.bignerdranch.expandablerecyclerview.ChildViewHolder<ListItem> {
    public ListItemViewHolder(View v) {
        super(v);
    }

    public void bind(ListItem data) {
    }
}
