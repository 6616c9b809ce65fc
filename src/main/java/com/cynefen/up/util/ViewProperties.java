/*
 * Reads and writes a View's alpha, scale and vertical translation. Each call is forwarded through
 * the nested ViewPropertyAccessor singleton to the View's own getter or setter. Both classes
 * create their single instance in a static initializer.
 */
package com.cynefen.up.util;

import android.view.View;

public final class ViewProperties {
    public static ViewProperties instance = null;

    private ViewProperties() {
        instance = this;
    }

    public final float getAlpha(View view) {
        // Reading ViewPropertyAccessor.instance runs the nested class's static block first, so the
        // accessor exists before its first use.
        return ViewPropertyAccessor.instance.getAlpha(view);
    }

    public final void setAlpha(View view,float value) {
        ViewPropertyAccessor.instance.setAlpha(view, value);
    }

    public final void setScaleX(View view, float value) {
        ViewPropertyAccessor.instance.setScaleX(view, value);
    }

    public final void setScaleY(View view, float value) {
        ViewPropertyAccessor.instance.setScaleY(view, value);
    }

    /**
     * Translation is in pixels, relative to the view's laid-out position.
     */
    public final void setTranslationY(View view, float value) {
        ViewPropertyAccessor.instance.setTranslationY(view, value);
    }

    /**
     * Performs the actual View calls and passes values through unchanged; for example,
     * setAlpha(view, 0.5f) makes the view half transparent.
     */
    private static final class ViewPropertyAccessor {
        public static ViewPropertyAccessor instance = null;

        private ViewPropertyAccessor() {
            instance = this;
        }

        public final float getAlpha(View view) {
            return view.getAlpha();
        }

        public final void setAlpha(View view, float value) {
            view.setAlpha(value);
        }

        public final void setScaleX(View view, float value) {
            view.setScaleX(value);
        }

        public final void setScaleY(View view, float value) {
            view.setScaleY(value);
        }

        public final void setTranslationY(View view, float value) {
            view.setTranslationY(value);
        }

        static {
            new ViewPropertyAccessor();
        }
    }

    static {
        new ViewProperties();
    }

}
