// Stand-in for Walle's channel reader (com.meituan.android.walle.WalleChannelReader), which is not
// served: getChannel(context, default) returns the channel written into the package; the app isn't
// packaged with one here, so it returns the default.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
