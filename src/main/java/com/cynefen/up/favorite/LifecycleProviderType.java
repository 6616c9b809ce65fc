package com.cynefen.up.favorite;

import com.c.a.a.x;

/**
 * Type token for the lifecycle provider; its constructor stays package-private to this package.
 */
public final class LifecycleProviderType extends x<com.cynefen.lifecycle.LifecycleProvider> {
    LifecycleProviderType() {}
}
