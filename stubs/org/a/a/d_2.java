// Stand-in for Anko's listener functions under their short name org.a.a.d_2 (Anko is not served):
// a(View, fn) = onClick, b(View, fn) = onLongClick (both handing on to the org.jetbrains.anko
// stand-in), a(EditText, fn) = textChangedListener, a(EditText, fn2) = onTouch.
package org.a.a;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.anko.ListenersKt;

public final class d_2 {
    private d_2() {
    }

    /** onClick. The listener type is raw so that an EditText with a raw function picks a(EditText, ...). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(View view, Function1 listener) {
        ListenersKt.onClick(view, (Function1<? super View, Unit>) listener);
    }

    public static void b(View view, Function1<? super View, Boolean> listener) {
        ListenersKt.onLongClick(view, listener);
    }

    public static void a(EditText view, Function1<? super l, Unit> init) {
        l watcher = new l();
        init.invoke(watcher);
        view.addTextChangedListener(watcher);
    }

    /** onTouch, on the one kind of view it is called for: a View here would make a(view, { ... }) ambiguous in Kotlin. */
    public static void a(EditText view, final Function2<? super View, ? super MotionEvent, Boolean> listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return listener.invoke(v, event);
            }
        });
    }
}
