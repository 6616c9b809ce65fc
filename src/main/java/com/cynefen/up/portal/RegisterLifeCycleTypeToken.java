/*
 * Type token for LifecycleProvider, used by the presenter provider to resolve its lifecycle
 * provider.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class RegisterLifeCycleTypeToken extends TypeReference<LifecycleProvider> {
    RegisterLifeCycleTypeToken() {
    }
}
