// Stand-in for Anko's dimen function under its short name org.a.a.c_2 (Anko is not served):
// a = dimen, handing on to the org.jetbrains.anko stand-in.
package org.a.a;

import android.content.Context;

import org.jetbrains.anko.DimensionsKt;

public final class c_2 {
    private c_2() {
    }

    public static int a(Context context, int resource) {
        return DimensionsKt.dimen(context, resource);
    }
}
