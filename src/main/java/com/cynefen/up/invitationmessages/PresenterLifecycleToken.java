/*
 * Captures the LifecycleProvider type for the presenter factory's lookup of the bound lifecycle
 * provider.
 */
package com.cynefen.up.invitationmessages;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class PresenterLifecycleToken extends TypeReference<LifecycleProvider> {
    PresenterLifecycleToken() {
        super();
    }
}
