/*
 * Kodein type token for LifecycleProvider; PortalActivity uses it to fetch the bound provider.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderToken extends TypeReference<LifecycleProvider> {
    LifeCycleProviderToken() {
    }
}
