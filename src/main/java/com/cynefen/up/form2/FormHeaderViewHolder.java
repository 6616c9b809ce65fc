/*
 * Header row holder that reuses FormViewHolder unchanged, passing its view straight up.
 */
package com.cynefen.up.form2;

import android.view.View;

/**
 * 表单头
 */

public final class FormHeaderViewHolder extends FormViewHolder {

    public FormHeaderViewHolder(View v) {
        super(v);
    }
}
