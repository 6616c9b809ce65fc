// Stand-in for the page statistics SDK under its short name com.j.b.b_2, a service that is not
// served: a(page) = page start, b(page) = page end, a(context) = pause, b(context) = resume. It
// records nothing.
package com.j.b;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static void a(String page) {
    }

    public static void b(String page) {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
