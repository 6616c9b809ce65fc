// Stands in for rx.android.schedulers.AndroidSchedulers (RxAndroid 1.2.1) under its short name
// rx.a.b.a_2.
package rx.a.b;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class a_2 {

    private a_2() {
    }

    /** AndroidSchedulers.mainThread(). */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
