package com.cynefen.up.form2;

import android.content.Context;

/**
 * The profile screen's name for the section-edge divider.
 */
public final class DividerDecoration extends BaseDividerDecoration {

    public DividerDecoration(Context context, int dividerRes, float height) {
        super(context, dividerRes, height);
    }
}
