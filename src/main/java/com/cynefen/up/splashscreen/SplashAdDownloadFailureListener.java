/*
 * Error callback for the splash ad image download: call hands the Throwable to logFailure, which
 * logs it at debug level together with the throwable.
 */
package com.cynefen.up.splashscreen;

import rx.functions.Action1;
import timber.log.Timber;

final class SplashAdDownloadFailureListener implements Action1<Throwable> {
    public static final SplashAdDownloadFailureListener INSTANCE = new SplashAdDownloadFailureListener();

    public void call(Throwable throwable) {
        logFailure(throwable);
    }

    public void logFailure(Throwable p1) {
        Timber.d(p1, "download splash screen failed");
    }
}
