package com.cynefen.up.portal;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Fixes the generic argument to LifecycleProvider. Opens the lifecycle binder in createPresenter.
 */
public final class RegisterLifeCycleProviderToken extends x<LifecycleProvider> {
    RegisterLifeCycleProviderToken() {
    }
}
