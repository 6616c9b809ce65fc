// Stand-in for RxLifecycle's RxAppCompatActivity under its short name com.i.a.b.a.a_2: extends the
// served com.trello.rxlifecycle.components.support.RxAppCompatActivity; a = bindUntilEvent.
package com.i.a.b.a;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public abstract class a_2 extends RxAppCompatActivity {

    public final <T> com.i.a.a_2<T> a(ActivityEvent event) {
        return new com.i.a.a_2<T>(this.<T>bindUntilEvent(event));
    }
}
