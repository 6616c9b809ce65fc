package com.cynefen.up.profile;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Looks up the LifecycleProvider while the presenter creator runs.
 */
public final class PresenterLifeCycleToken extends x<LifecycleProvider> {
    PresenterLifeCycleToken() {

    }
}
