package com.cynefen.up.form2;

import android.view.View;

/**
 * ListItemViewHolder
 */

public class ListItemViewHolder extends com.b.a.a_2<ListItem> {
    public ListItemViewHolder(View v) {
        super(v);
    }

    /**
     * Leaves the view unchanged unless a subclass overrides it.
     */
    public void bind(ListItem data) {
    }
}
