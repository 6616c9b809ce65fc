package com.cynefen.up.avatar;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key type attached to the bound LifecycleProvider instance in createAvatarModule.
 */
public final class LifeCycleKeyToken extends x<LifecycleProvider> {
    LifeCycleKeyToken() {}
}
