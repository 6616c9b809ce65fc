package com.cynefen.up.invitation;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Gives InvitationStore the type of the bound LifecycleProvider instance through getType().
 */
public final class LifeCycleProviderSecondToken extends x<LifecycleProvider> {
    LifeCycleProviderSecondToken() {}
}
