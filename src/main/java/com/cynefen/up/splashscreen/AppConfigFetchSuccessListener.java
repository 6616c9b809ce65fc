package com.cynefen.up.splashscreen;

import com.cynefen.up.data.entity.AppPatterns;

import rx.functions.Action1;

/**
 * Shared handler for a successful app config fetch; the returned patterns go unused.
 */
final class AppConfigFetchSuccessListener implements Action1<AppPatterns> {
    public static final AppConfigFetchSuccessListener INSTANCE = new AppConfigFetchSuccessListener();

    public void call(AppPatterns appPatterns) {
        g.a.a_2.a("fetch app config success");
    }

    public void logSuccess(AppPatterns p1) {
        g.a.a_2.a("fetch app config success");
    }
}
