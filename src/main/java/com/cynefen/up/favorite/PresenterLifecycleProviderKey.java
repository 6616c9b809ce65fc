package com.cynefen.up.favorite;

import com.c.a.a.x;

/**
 * Key the adapter factory uses to look up the lifecycle provider; only this package creates it.
 */
public final class PresenterLifecycleProviderKey extends x<com.cynefen.lifecycle.LifecycleProvider> {
    PresenterLifecycleProviderKey() {}
}
