// Stands in for rx.functions.Func1 (RxJava 1.3.8) under its short name rx.c.e_2.
package rx.c;

import rx.functions.Func1;

public interface e_2<T, R> extends Func1<T, R> {
}
