// Stand-in for RxBinding's RxTextView under its short name com.e.a.c.a_2: a = textChanges, handing on
// to the served com.jakewharton.rxbinding.widget.RxTextView (rxbinding 1.0.1).
package com.e.a.c;

import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

public final class a_2 {
    private a_2() {
    }

    public static Observable<CharSequence> a(TextView view) {
        return RxTextView.textChanges(view);
    }
}
