// Stands in for rx.subjects.BehaviorSubject (RxJava 1.3.8, a final class) under its short name
// rx.f.a_2: a Subject that hands every call on to a BehaviorSubject.
package rx.f;

import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public final class a_2<T> extends Subject<T, T> {

    private final BehaviorSubject<T> subject;

    private a_2(BehaviorSubject<T> subject) {
        super(subject::unsafeSubscribe);
        this.subject = subject;
    }

    /** BehaviorSubject.create(). */
    public static <T> a_2<T> d() {
        return new a_2<T>(BehaviorSubject.<T>create());
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public void onNext(T t) {
        subject.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onCompleted() {
        subject.onCompleted();
    }
}
