/*
 * Kodein type token the presenter provider uses to look up LifecycleProvider.
 */
package com.cynefen.up.image;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleToken extends TypeReference<LifecycleProvider> {
    LifeCycleToken() {
    }
}
