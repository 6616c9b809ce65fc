/*
 * Kodein type key under which the module binds the lifecycle provider.
 */
package com.cynefen.up.jobrequirements;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleTypeToken extends TypeReference<LifecycleProvider> {
   LifeCycleTypeToken() {
   }
}
