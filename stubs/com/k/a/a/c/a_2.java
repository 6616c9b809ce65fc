// Stand-in for AndroidTreeView's AndroidTreeView under its short name com.k.a.a.c.a_2: extends the
// served com.unnamed.b.atv.view.AndroidTreeView (atv 1.2.9) and adds the short member names the
// files call.
package com.k.a.a.c;

import android.content.Context;
import android.view.View;

import com.unnamed.b.atv.view.AndroidTreeView;

public class a_2 extends AndroidTreeView {

    public a_2(Context context, com.k.a.a.b.a_2 root) {
        super(context, root);
    }

    /** setDefaultAnimation */
    public void a(boolean defaultAnimation) {
        setDefaultAnimation(defaultAnimation);
    }

    /** setDefaultContainerStyle */
    public void a(int style, boolean customStyle) {
        setDefaultContainerStyle(style, customStyle);
    }

    /** getView */
    public View a() {
        return getView();
    }

    /** selectNode */
    public void a(com.k.a.a.b.a_2 node, boolean selected) {
        selectNode(node, selected);
    }

    /** setSelectionModeEnabled */
    public void b(boolean selectionModeEnabled) {
        setSelectionModeEnabled(selectionModeEnabled);
    }

    /** removeNode */
    public void b(com.k.a.a.b.a_2 node) {
        removeNode(node);
    }
}
