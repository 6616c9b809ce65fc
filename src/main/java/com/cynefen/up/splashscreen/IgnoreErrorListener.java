package com.cynefen.up.splashscreen;

/**
 * Discards every throwable, so a failing splash delay stays silent.
 */
final class IgnoreErrorListener implements rx.c.b_2<Throwable> {
    public static final IgnoreErrorListener INSTANCE = new IgnoreErrorListener();

    public void call(Throwable throwable) {
        ignore(throwable);
    }

    public void ignore(Throwable p1) {
    }
}
