/*
 * Type token for resolving the LifecycleProvider handed to the splash presenter.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderKey extends TypeReference<LifecycleProvider> {
    LifeCycleProviderKey() {}
}
