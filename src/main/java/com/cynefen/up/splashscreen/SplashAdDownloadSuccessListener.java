/*
 * Success callback for the splash ad image download: it ignores the emitted String and writes only
 * a fixed debug line.
 */
package com.cynefen.up.splashscreen;

import rx.functions.Action1;
import timber.log.Timber;

final class SplashAdDownloadSuccessListener implements Action1<String> {
    public static final SplashAdDownloadSuccessListener INSTANCE = new SplashAdDownloadSuccessListener();

    public void call(String s) {
        Timber.d("download splash screen successful");
    }

    public void logSuccess(String p1) {
        Timber.d("download splash screen successful");
    }
}
