// Stands in for rx.Subscriber (RxJava 1.3.8) under its short name rx.f_2.
package rx;

public abstract class f_2<T> extends Subscriber<T> {
}
