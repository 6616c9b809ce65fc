/*
 * Type reference for LifecycleProvider, the key of its instance binding.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleKeyToken extends TypeReference<LifecycleProvider> {
    LifeCycleKeyToken() {}
}
