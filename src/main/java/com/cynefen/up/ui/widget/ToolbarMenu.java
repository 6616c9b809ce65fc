/*
 * Image view used as a toolbar menu item, styled by default from the toolbarMenuStyle theme
 * attribute and made clickable on creation.
 */
package com.cynefen.up.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cynefen.up.R;

public final class ToolbarMenu extends ImageView {

    public ToolbarMenu(Context context) {
        this(context, null);
    }

    public ToolbarMenu(Context context, AttributeSet attrs) {
        // Passing the theme attribute lets the current theme supply default styling when the XML
        // sets none.
        this(context, attrs, R.attr.toolbarMenuStyle);
    }

    public ToolbarMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        // Clickable lets the view take press state and click events even before an OnClickListener
        // is set.
        setClickable(true);
    }
}
