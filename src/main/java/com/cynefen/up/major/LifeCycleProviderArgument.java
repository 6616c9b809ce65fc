package com.cynefen.up.major;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key used to look up the lifecycle provider for the adapter.
 */
public final class LifeCycleProviderArgument extends x<LifecycleProvider> {
    LifeCycleProviderArgument() {}
}
