/*
 * Type token for LifecycleProvider, the key of FormModule's lifecycle binding.
 */
package com.cynefen.up.form;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderToken extends TypeReference<LifecycleProvider> {
    LifeCycleProviderToken() {}
}
