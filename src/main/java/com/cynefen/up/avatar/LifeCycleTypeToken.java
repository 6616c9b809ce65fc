/*
 * Type reference for LifecycleProvider, used when the module opens its binding.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleTypeToken extends TypeReference<LifecycleProvider> {
    LifeCycleTypeToken() {}
}
