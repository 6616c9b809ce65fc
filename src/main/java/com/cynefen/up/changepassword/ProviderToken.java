/*
 * Kodein type key under which the module binds the LifecycleProvider.
 */
package com.cynefen.up.changepassword;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class ProviderToken extends TypeReference<LifecycleProvider> {
    ProviderToken() {
    }
}
