/*
 * Kodein type key for LifecycleProvider, used when the presenter provider requests it.
 */
package com.cynefen.up.jobrequirements;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleInjectTypeToken extends TypeReference<LifecycleProvider> {
    LifeCycleInjectTypeToken() {
    }
}
