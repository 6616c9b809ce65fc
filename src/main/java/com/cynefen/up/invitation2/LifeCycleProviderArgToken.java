/*
 * Type token for LifecycleProvider, naming the type of the bound lifecycle instance.
 */
package com.cynefen.up.invitation2;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderArgToken extends TypeReference<LifecycleProvider> {
    LifeCycleProviderArgToken() {}
}
