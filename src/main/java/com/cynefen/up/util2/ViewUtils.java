/*
 * Shortcuts for view visibility: show makes a view visible, invisible hides it but keeps its
 * layout space, and gone hides it and frees that space.
 */
package com.cynefen.up.util2;

import android.view.View;

public final class ViewUtils {
    public static final void show(View $this$show) {
        $this$show.setVisibility(View.VISIBLE);
    }

    public static final void invisible(View $this$invisible) {
        $this$invisible.setVisibility(View.INVISIBLE);
    }

    public static final void gone(View $this$gone) {
        $this$gone.setVisibility(View.GONE);
    }
}
