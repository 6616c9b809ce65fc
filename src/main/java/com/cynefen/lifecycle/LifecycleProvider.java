package com.cynefen.lifecycle;

import rx.Observable;

/**
 * A screen or fragment whose lifecycle ends the streams composed with its transformer.
 */
public interface LifecycleProvider {

    /**
     * @return a transformer that completes the stream when the provider's lifecycle ends
     */
    <T> Observable.Transformer<T, T> bindLifecycle();
}
