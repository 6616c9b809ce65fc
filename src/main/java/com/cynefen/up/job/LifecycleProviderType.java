/*
 * Generic type token for LifecycleProvider, used as a Kodein binding key.
 */
package com.cynefen.up.job;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifecycleProviderType extends TypeReference<LifecycleProvider> {
    LifecycleProviderType() {
    }
}
