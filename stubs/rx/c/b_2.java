// Stands in for rx.functions.Action1 (RxJava 1.3.8) under its short name rx.c.b_2.
package rx.c;

import rx.functions.Action1;

public interface b_2<T> extends Action1<T> {
}
