/*
 * Type token for LifecycleProvider, supplying the type of the lifecycle instance binding in
 * PortalPresenterKt.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LoginLifeCycleProviderToken extends TypeReference<LifecycleProvider> {
    LoginLifeCycleProviderToken() {
    }
}
