// Stands in for rx.functions.Func2 (RxJava 1.3.8) under its short name rx.c.f_2, whose call is
// named a.
package rx.c;

import rx.functions.Func2;

public interface f_2<T1, T2, R> extends Func2<T1, T2, R> {

    R a(T1 t1, T2 t2);

    @Override
    default R call(T1 t1, T2 t2) {
        return a(t1, t2);
    }
}
