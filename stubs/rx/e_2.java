// Stands in for rx.Observable (RxJava 1.3.8) under its short name rx.e_2, and for
// Observable.Transformer under rx.e_2.c_2. An e_2 is an rx.Observable: each member hands on to
// the Observable operator of the same meaning.
package rx;

import java.util.concurrent.TimeUnit;

import rx.functions.Func1;
import rx.functions.Func2;

public class e_2<T> extends Observable<T> {

    /** Observable.Transformer. */
    public interface c_2<T, R> extends Observable.Transformer<T, R> {
    }

    /** An e_2 that subscribes to the given Observable. */
    public e_2(Observable<T> source) {
        super(source::unsafeSubscribe);
    }

    /** Observable.just(value). */
    public static <T> e_2<T> a(T value) {
        return new e_2<T>(Observable.just(value));
    }

    /** Observable.timer(delay, unit). */
    public static e_2<Long> a(long delay, TimeUnit unit) {
        return new e_2<Long>(Observable.timer(delay, unit));
    }

    /** Observable.zip(o1, o2, zipFunction). */
    public static <T1, T2, R> e_2<R> a(Observable<? extends T1> o1, Observable<? extends T2> o2,
            Func2<? super T1, ? super T2, ? extends R> zipFunction) {
        return new e_2<R>(Observable.zip(o1, o2, zipFunction));
    }

    /** delay(delay, unit). */
    public final e_2<T> c(long delay, TimeUnit unit) {
        return new e_2<T>(delay(delay, unit));
    }

    /** flatMap(func). */
    public final <R> e_2<R> c(Func1<? super T, ? extends Observable<? extends R>> func) {
        return new e_2<R>(flatMap(func));
    }
}
