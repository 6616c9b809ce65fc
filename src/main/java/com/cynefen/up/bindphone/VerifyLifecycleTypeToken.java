/*
 * Type token for LifecycleProvider, giving the type recorded in the lifecycle instance binding.
 */
package com.cynefen.up.bindphone;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class VerifyLifecycleTypeToken extends TypeReference<LifecycleProvider> {
    VerifyLifecycleTypeToken() {
    }
}
