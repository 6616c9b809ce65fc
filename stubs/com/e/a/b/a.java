// Stand-in for RxBinding's RxView under its short name com.e.a.b.a: a = clicks, handing on to the
// served com.jakewharton.rxbinding.view.RxView (rxbinding 1.0.1).
package com.e.a.b;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

public final class a {
    private a() {
    }

    public static Observable<Void> a(View view) {
        return RxView.clicks(view);
    }
}
