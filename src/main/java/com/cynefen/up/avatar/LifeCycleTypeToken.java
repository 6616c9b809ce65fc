package com.cynefen.up.avatar;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Binding type for the caller's LifecycleProvider in createAvatarModule, paired with
 * LifeCycleProviderType.
 */
public final class LifeCycleTypeToken extends x<LifecycleProvider> {
    LifeCycleTypeToken() {}
}
