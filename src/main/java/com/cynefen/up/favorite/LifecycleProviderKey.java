package com.cynefen.up.favorite;

import com.c.a.a.x;

/**
 * Key for the lifecycle provider binding; only this package can construct it.
 */
public final class LifecycleProviderKey extends x<com.cynefen.lifecycle.LifecycleProvider> {
    LifecycleProviderKey() {}
}
