// Stand-in for RxLifecycle's RxLifecycle under its short name com.i.a.b_2: a = bindUntilEvent,
// handing on to the served com.trello.rxlifecycle.RxLifecycle.
package com.i.a;

import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;

public final class b_2 {
    private b_2() {
    }

    public static <T, R> a_2<T> a(Observable<R> lifecycle, R event) {
        return new a_2<T>(RxLifecycle.<T, R>bindUntilEvent(lifecycle, event));
    }
}
