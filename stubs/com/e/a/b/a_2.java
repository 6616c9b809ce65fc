// Stand-in for RxBinding's RxView under its short name com.e.a.b.a_2: a = clicks, handing on to the
// served com.jakewharton.rxbinding.view.RxView (rxbinding 1.0.1).
package com.e.a.b;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

public final class a_2 {
    private a_2() {
    }

    public static Observable<Void> a(View view) {
        return RxView.clicks(view);
    }
}
