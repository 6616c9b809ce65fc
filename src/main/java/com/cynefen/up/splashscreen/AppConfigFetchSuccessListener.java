/*
 * Stateless Action1 that writes a fixed debug line when the app config fetch emits.
 * SplashScreenPresenter passes the shared INSTANCE as that fetch's success callback.
 */
package com.cynefen.up.splashscreen;

import com.cynefen.up.data.entity.AppPatterns;
import timber.log.Timber;

import rx.functions.Action1;

final class AppConfigFetchSuccessListener implements Action1<AppPatterns> {
    public static final AppConfigFetchSuccessListener INSTANCE = new AppConfigFetchSuccessListener();

    public void call(AppPatterns appPatterns) {
        Timber.d("fetch app config success");
    }

    public void logSuccess(AppPatterns p1) {
        Timber.d("fetch app config success");
    }
}
