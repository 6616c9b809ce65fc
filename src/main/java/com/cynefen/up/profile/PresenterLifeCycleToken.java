/*
 * Type token for LifecycleProvider that the profile presenter's provider uses to resolve the
 * lifecycle provider from the container.
 */
package com.cynefen.up.profile;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class PresenterLifeCycleToken extends TypeReference<LifecycleProvider> {
    PresenterLifeCycleToken() {

    }
}
