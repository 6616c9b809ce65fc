/*
 * Type token for LifecycleProvider, used as the key when the module binds the lifecycle instance.
 */
package com.cynefen.up.bindphone;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class BindLifecycleTypeToken extends TypeReference<LifecycleProvider> {
    BindLifecycleTypeToken() {
    }
}
