/*
 * Stateless error callback: call forwards the Throwable to an empty ignore method, so the error is
 * dropped without logging.
 */
package com.cynefen.up.splashscreen;

import rx.functions.Action1;

final class IgnoreErrorListener implements Action1<Throwable> {
    public static final IgnoreErrorListener INSTANCE = new IgnoreErrorListener();

    public void call(Throwable throwable) {
        ignore(throwable);
    }

    public void ignore(Throwable p1) {
    }
}
