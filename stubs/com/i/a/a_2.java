// Stand-in for RxLifecycle's LifecycleTransformer under its short name com.i.a.a_2: wraps the
// transformer that the served RxLifecycle (com.trello.rxlifecycle 1.0) makes and hands every call on
// to it.
package com.i.a;

import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class a_2<T> implements LifecycleTransformer<T> {
    private final LifecycleTransformer<T> transformer;

    public a_2(LifecycleTransformer<T> transformer) {
        this.transformer = transformer;
    }

    @Override
    public Observable<T> call(Observable<T> source) {
        return transformer.call(source);
    }

    @Override
    public <U> Single.Transformer<U, U> forSingle() {
        return transformer.forSingle();
    }

    @Override
    public Completable.Transformer forCompletable() {
        return transformer.forCompletable();
    }
}
