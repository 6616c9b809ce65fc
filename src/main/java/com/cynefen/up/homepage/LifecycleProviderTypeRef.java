/*
 * A Kodein type token whose getType gives the LifecycleProvider type recorded in the instance
 * binding.
 */
package com.cynefen.up.homepage;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifecycleProviderTypeRef extends TypeReference<LifecycleProvider> {
    LifecycleProviderTypeRef() {}
}
