/*
 * Base for a wheel's adapter: a subclass gives the item count and each item's text, and the wheel
 * calls getItem for every row it builds. The item layout, its text view id and an optional
 * typeface are set beforehand through the setters. getItem inflates a new view on every call and
 * sets its text and typeface.
 */
package com.cynefen.up.ui.widget.wheel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Supplies a wheel's items as texts, each shown in an item layout's text view.
 */
public abstract class AbstractWheelTextAdapter {
    protected final Context context;
    private int itemResource;
    private int itemTextResource;
    private Typeface textTypeface;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public void setTextTypeface(Typeface typeface) {
        this.textTypeface = typeface;
    }

    /** The view of item index, inflated from the item layout. */
    public View getItem(int index, ViewGroup parent) {
        // Not attached here: the parent only supplies layout params, and the wheel adds the view
        // itself.
        View view = LayoutInflater.from(context).inflate(itemResource, parent, false);
        TextView textView = (TextView) view.findViewById(itemTextResource);
        textView.setText(getItemText(index));
        if (textTypeface != null) {
            textView.setTypeface(textTypeface);
        }
        return view;
    }
}
