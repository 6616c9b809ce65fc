/*
 * CheckBox whose suggested minimum width leaves out the text. On API 17 and later the width is the
 * compound left plus right padding. On older versions it is the intrinsic width of the last button
 * drawable set, or 0 when none was set.
 */
package com.cynefen.up.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CheckBox;

public final class CheckBoxWithoutText extends CheckBox {
    /**
     * Used only by the pre-17 width path; null until setButtonDrawable(Drawable) is called.
     */
    private Drawable buttonDrawable;

    @Override
    @TargetApi(17)
    protected int getSuggestedMinimumWidth() {
        return Build.VERSION.SDK_INT >= 17?this.getCompoundPaddingLeft() + this.getCompoundPaddingRight():(this.buttonDrawable == null?0:this.buttonDrawable.getIntrinsicWidth());
    }

    public CheckBoxWithoutText(Context context) {
        super(context);
    }

    public CheckBoxWithoutText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxWithoutText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setButtonDrawable(Drawable buttonDrawable) {
        this.buttonDrawable = buttonDrawable;
        super.setButtonDrawable(buttonDrawable);
    }
}
