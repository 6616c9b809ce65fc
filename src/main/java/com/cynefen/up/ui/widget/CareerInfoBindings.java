/*
 * Connects a CareerInfoLayout's text-change callback to a data-binding InverseBindingListener, so
 * a two-way binding is told to read the view's value again each time the input text changes.
 */
package com.cynefen.up.ui.widget;

import android.databinding.InverseBindingListener;

public final class CareerInfoBindings {

    public static CareerInfoBindings instance = null;

    static {
        // Runs once when the class loads; the private constructor stores the new object in
        // instance.
        new CareerInfoBindings();
    }

    private CareerInfoBindings() {
        instance = this;
    }

    public static final void bindOnInputTextChanged(CareerInfoLayout view, final InverseBindingListener listener) {
        // With a null listener nothing is registered, and any listener already on the view stays
        // in place.
        if (listener != null) {
            view.setOnInputTextChangeListener(new CareerInfoLayout.OnInputTextChangeListener() {
                @Override
                public void onInputTextChanged(CareerInfoLayout view, String inputText) {
                    listener.onChange();
                }
            });
        }
    }
}
