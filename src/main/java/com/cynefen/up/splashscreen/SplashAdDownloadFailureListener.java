package com.cynefen.up.splashscreen;

import rx.functions.Action1;

/**
 * Shared handler for a failed ad image download; only reports it.
 */
final class SplashAdDownloadFailureListener implements Action1<Throwable> {
    public static final SplashAdDownloadFailureListener INSTANCE = new SplashAdDownloadFailureListener();

    public void call(Throwable throwable) {
        logFailure(throwable);
    }

    public void logFailure(Throwable p1) {
        g.a.a_2.a(p1, "download splash screen failed");
    }
}
