// Stands in for org.greenrobot.eventbus.EventBus (EventBus 3.2.0) under its short name c_2:
// a() is getDefault(), c is post, handed on to the default EventBus.
package org.greenrobot.eventbus;

public final class c_2 {

    private static final c_2 DEFAULT = new c_2();

    private c_2() {
    }

    /** EventBus.getDefault(). */
    public static c_2 a() {
        return DEFAULT;
    }

    /** post(event). */
    public void c(Object event) {
        EventBus.getDefault().post(event);
    }
}
