/*
 * LinearLayout that reports soft keyboard state on each measure. It compares the height spec with
 * the first height seen while a listener was set: a smaller height means shown, and otherwise
 * hidden. The listener is called on every measure pass, so it can receive repeated shown or hidden
 * calls.
 */
package com.cynefen.up.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutThatDetectsSoftKeyboard extends LinearLayout {
    private SoftKeyboardListener listener;
    /**
     * -1 means not yet recorded. It is captured only once, so a later change of full height, such
     * as rotation, becomes the new comparison only in a new instance.
     */
    private int baseHeight = -1;

    public LinearLayoutThatDetectsSoftKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A height below the first measured one is taken as the soft keyboard being shown.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int inputHeight = MeasureSpec.getSize(heightMeasureSpec);
        int outputHeight = getMeasuredHeight();

        // Without a listener nothing is recorded, so the base height comes from the first measure
        // after a listener is set.
        if (listener != null) {
            if (baseHeight == -1) {
                baseHeight = inputHeight;
            }
            if (baseHeight > inputHeight) {
                listener.onKeyboardShown();
            } else {
                listener.onKeyboardHidden();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setOnSoftKeyboardListener(SoftKeyboardListener listener) {
        this.listener = listener;
    }

    public interface SoftKeyboardListener {
        public void onKeyboardShown();

        public void onKeyboardHidden();
    }
}
