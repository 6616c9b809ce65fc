/*
 * RelativeLayout that forwards each size change, after the superclass handles it, to an optional
 * SizeChangedListener through onSizeChanged2, passing the new and old sizes.
 */
package com.cynefen.up.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class OnSizeChangedRelativeLayout extends RelativeLayout {
    private SizeChangedListener listener;

    /**
     * Receives the new width, new height, old width and old height, in that order.
     */
    public interface SizeChangedListener {
        public void onSizeChanged2(int newWidth, int newHeight, int oldWidth, int oldHeight);
    }

    public final SizeChangedListener getListener() {
        return this.listener;
    }

    public final void setListener(SizeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        // Not called in the layout editor's edit mode or when no listener is set. The first layout
        // reports old sizes of 0.
        if (!this.isInEditMode() && this.listener != null) {
            SizeChangedListener listener = this.listener;
            listener.onSizeChanged2(newWidth, newHeight, oldWidth, oldHeight);
        }
    }

    public OnSizeChangedRelativeLayout(Context context) {
        super(context);
    }

    public OnSizeChangedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnSizeChangedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
