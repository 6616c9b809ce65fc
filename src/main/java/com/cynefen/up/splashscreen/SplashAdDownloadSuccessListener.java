package com.cynefen.up.splashscreen;

import rx.functions.Action1;

/**
 * Shared handler for a finished ad image download; ignores the string.
 */
final class SplashAdDownloadSuccessListener implements Action1<String> {
    public static final SplashAdDownloadSuccessListener INSTANCE = new SplashAdDownloadSuccessListener();

    public void call(String s) {
        g.a.a_2.a("download splash screen successful");
    }

    public void logSuccess(String p1) {
        g.a.a_2.a("download splash screen successful");
    }
}
