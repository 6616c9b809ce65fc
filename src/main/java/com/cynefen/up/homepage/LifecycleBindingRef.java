/*
 * A Kodein type token for LifecycleProvider that the presenter factory uses to look up the bound
 * provider.
 */
package com.cynefen.up.homepage;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifecycleBindingRef extends TypeReference<LifecycleProvider> {
    LifecycleBindingRef() {}
}
