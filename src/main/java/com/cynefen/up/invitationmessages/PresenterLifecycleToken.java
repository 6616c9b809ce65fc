package com.cynefen.up.invitationmessages;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Type key the presenter factory uses to fetch the lifecycle provider.
 */
public final class PresenterLifecycleToken extends x<LifecycleProvider> {
    PresenterLifecycleToken() {
        super();
    }
}
