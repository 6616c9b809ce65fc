/*
 * Kodein type token for LifecycleProvider, naming the instance binding MyModule creates.
 */
package com.cynefen.up.image;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleKeyToken extends TypeReference<LifecycleProvider> {
    LifeCycleKeyToken() {
    }
}
