// Stand-in for the channel reader (Walle's WalleChannelReader) under its short name com.f.a.a.a_2,
// which is not served: a(context, default) returns the channel written into the package; the app
// isn't packaged with one here, so it returns the default.
package com.f.a.a;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static String a(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
