/*
 * Kodein type key for LifecycleProvider, naming the type of the bound instance.
 */
package com.cynefen.up.jobrequirements;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderTypeToken extends TypeReference<LifecycleProvider> {
   LifeCycleProviderTypeToken() {
   }
}
