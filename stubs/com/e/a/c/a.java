// Stand-in for RxBinding's RxTextView under its short name com.e.a.c.a: a = textChanges, handing on
// to the served com.jakewharton.rxbinding.widget.RxTextView (rxbinding 1.0.1).
package com.e.a.c;

import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

public final class a {
    private a() {
    }

    public static Observable<CharSequence> a(TextView view) {
        return RxTextView.textChanges(view);
    }
}
