/*
 * Carries LifecycleProvider as a runtime type; InvitationStore reads it for that instance binding.
 */
package com.cynefen.up.invitation;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifeCycleProviderSecondToken extends TypeReference<LifecycleProvider> {
    LifeCycleProviderSecondToken() {}
}
