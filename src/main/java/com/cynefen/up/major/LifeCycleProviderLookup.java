package com.cynefen.up.major;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Its getType() types the registered lifecycle provider object.
 */
public final class LifeCycleProviderLookup extends x<LifecycleProvider> {
    LifeCycleProviderLookup() {}
}
