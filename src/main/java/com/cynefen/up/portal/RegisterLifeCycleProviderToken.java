/*
 * Type token for LifecycleProvider, the bind key for the lifecycle instance in PortalPresenterKt.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class RegisterLifeCycleProviderToken extends TypeReference<LifecycleProvider> {
    RegisterLifeCycleProviderToken() {
    }
}
