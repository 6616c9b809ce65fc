/*
 * Builds and caches the User-Agent string the app sends. It joins "up/android/" with the SDK
 * level, app version code, device id, device model and distribution channel, separated by slashes.
 * The first getUserAgent call computes it from the application context, and later calls return the
 * cache until clearCachedUserAgent empties it.
 */
package com.cynefen.up.network;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.cynefen.up.Application;
import com.cynefen.up.util2.SystemUtils;

public final class UserAgent {
    public static UserAgent instance = null;
    private static String cachedUserAgent;

    private UserAgent() {
        instance = this;

    }

    public final String getUserAgent() {
        String userAgent;
        if (cachedUserAgent != null) {
            userAgent = cachedUserAgent;
        } else {
            Application context = Application.Companion.getInstance();
            int versionCode = 0;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionCode = info.versionCode;
                String deviceId = SystemUtils.INSTANCE.getDeviceId2(context);
                // For example, SDK 28, version code 120, device id abc, model M1 and channel x
                // give "up/android/28/120/abc/M1/x"; a null device id leaves an empty segment
                // between slashes.
                cachedUserAgent = "up/android/" + Build.VERSION.SDK_INT + "/" + versionCode + "/" + (deviceId != null ? deviceId : "") + "/" + Build.MODEL + "/" + com.meituan.android.walle.WalleChannelReader.getChannel(context, "up-company");
            } catch (PackageManager.NameNotFoundException e) {
                // When the package is not found, the cache stays null and null is returned, and
                // the next call tries again.
                e.printStackTrace();
            }

            userAgent = cachedUserAgent;
        }
        return userAgent;
    }

    public final void clearCachedUserAgent() {
        cachedUserAgent = (String) null;
    }

    static {
        new UserAgent();
    }
}
