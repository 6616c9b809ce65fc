package com.cynefen.lifecycle;

import rx.e_2;

/**
 * A screen or fragment whose lifecycle ends the streams composed with its transformer.
 */
public interface LifecycleProvider {

    /**
     * @return a transformer that completes the stream when the provider's lifecycle ends
     */
    <T> e_2.c_2<T, T> bindLifecycle();
}
