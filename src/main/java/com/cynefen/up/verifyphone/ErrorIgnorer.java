/*
 * RxJava error callback that casts its argument to Throwable and does nothing with it; INSTANCE is
 * the one shared instance.
 */
package com.cynefen.up.verifyphone;

import rx.functions.Action1;

// Swallows errors of the countdown.
final class ErrorIgnorer<T> implements Action1 {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public final void ignoreError(Throwable it) {
    }

    @Override
    public void call(Object o) {
        ignoreError((Throwable) o);
    }

}
