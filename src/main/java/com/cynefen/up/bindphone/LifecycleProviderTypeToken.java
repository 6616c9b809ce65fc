/*
 * Type token for LifecycleProvider, used by the presenter provider to fetch the bound lifecycle
 * instance.
 */
package com.cynefen.up.bindphone;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifecycleProviderTypeToken extends TypeReference<LifecycleProvider> {
    LifecycleProviderTypeToken() {
    }
}
