/*
 * Kodein type reference capturing LifecycleProvider; the presenter factory looks up the lifecycle
 * provider through it.
 */
package com.cynefen.up.logout;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifecycleProviderTypeToken extends TypeReference<LifecycleProvider> {
    LifecycleProviderTypeToken() {}
}
