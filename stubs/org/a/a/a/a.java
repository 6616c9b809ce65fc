// Stand-in for Anko's AnkoInternals under the short name org.a.a.a.a that one file uses beside
// org.a.a.a.a_2 (Anko is not served): b = internalStartActivity, handing on to a_2.
package org.a.a.a;

import android.app.Activity;
import android.content.Context;

import kotlin.Pair;

public final class a {
    private a() {
    }

    public static void b(Context context, Class<? extends Activity> clazz, Pair<String, ?>[] params) {
        a_2.b(context, clazz, params);
    }
}
