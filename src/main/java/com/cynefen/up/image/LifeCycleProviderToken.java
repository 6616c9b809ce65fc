package com.cynefen.up.image;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Passed when MyModule binds the fragment's lifecycle provider.
 */
public final class LifeCycleProviderToken extends x<LifecycleProvider> {
    LifeCycleProviderToken() {
    }
}
