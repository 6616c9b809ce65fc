/*
 * Type token capturing LifecycleProvider; its getType gives the type of the instance binding for
 * the lifecycle provider.
 */
package com.cynefen.up.invitation;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderTypeToken extends TypeReference<LifecycleProvider> {
    LifeCycleProviderTypeToken() {}
}
