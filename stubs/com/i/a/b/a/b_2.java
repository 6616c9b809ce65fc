// Stand-in for RxLifecycle's support RxFragment under its short name com.i.a.b.a.b_2: extends the
// served com.trello.rxlifecycle.components.support.RxFragment; a = bindUntilEvent.
package com.i.a.b.a;

import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class b_2 extends RxFragment {

    public final <T> com.i.a.a_2<T> a(FragmentEvent event) {
        return new com.i.a.a_2<T>(this.<T>bindUntilEvent(event));
    }
}
