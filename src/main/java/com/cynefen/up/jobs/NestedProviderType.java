package com.cynefen.up.jobs;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key for the LifecycleProvider lookup inside the presenter factory.
 */
public final class NestedProviderType extends TypeReference<LifecycleProvider> {
    NestedProviderType() {}
}
