// Stand-in for Anko's toast functions under their short name org.a.a.j (Anko is not served):
// a = toast, b = longToast; they hand on to the org.jetbrains.anko stand-in.
package org.a.a;

import android.content.Context;

import org.jetbrains.anko.ToastsKt;

public final class j {
    private j() {
    }

    public static void a(Context context, int message) {
        ToastsKt.toast(context, message);
    }

    public static void a(Context context, CharSequence message) {
        ToastsKt.toast(context, message);
    }

    public static void b(Context context, int message) {
        ToastsKt.longToast(context, message);
    }

    public static void b(Context context, CharSequence message) {
        ToastsKt.longToast(context, message);
    }
}
