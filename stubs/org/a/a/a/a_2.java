// Stand-in for Anko's AnkoInternals under its short name org.a.a.a.a_2 (Anko is not served):
// a = createIntent / internalStartActivityForResult, b = internalStartActivity; they hand on to the
// org.jetbrains.anko.internals.AnkoInternals stand-in.
package org.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

public class a_2 {
    private static final Pair[] NONE = new Pair[0];

    public static Intent a(Context context, Class<?> clazz, Pair<String, ?>[] params) {
        return org.jetbrains.anko.internals.AnkoInternals.createIntent(context, clazz, params);
    }

    public static Intent a(Context context, Class<?> clazz) {
        return a(context, clazz, NONE);
    }

    public static void a(Activity activity, Class<? extends Activity> clazz, int requestCode, Pair<String, ?>[] params) {
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivityForResult(activity, clazz, requestCode, params);
    }

    public static void b(Context context, Class<? extends Activity> clazz, Pair<String, ?>[] params) {
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, clazz, params);
    }

    public static void b(Context context, Class<? extends Activity> clazz) {
        b(context, clazz, NONE);
    }
}
