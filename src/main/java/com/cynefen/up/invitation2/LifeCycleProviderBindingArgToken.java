/*
 * Type token for LifecycleProvider, used when the adapter factory fetches the lifecycle provider.
 */
package com.cynefen.up.invitation2;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderBindingArgToken extends TypeReference<LifecycleProvider> {
    LifeCycleProviderBindingArgToken() {}
}
