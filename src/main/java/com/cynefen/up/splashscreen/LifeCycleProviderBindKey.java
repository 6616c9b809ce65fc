package com.cynefen.up.splashscreen;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key under which splashScreenModule binds the given lifecycle provider instance.
 */
public final class LifeCycleProviderBindKey extends x<LifecycleProvider> {
    LifeCycleProviderBindKey() {}
}
