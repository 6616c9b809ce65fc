/*
 * Type token naming LifecycleProvider as the type bound to the given provider instance.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderBindKey extends TypeReference<LifecycleProvider> {
    LifeCycleProviderBindKey() {}
}
