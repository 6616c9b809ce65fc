package com.cynefen.up.form;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Type token under which createFormModule binds the given lifecycle provider.
 */
public final class LifeCycleProviderToken extends x<LifecycleProvider> {
    LifeCycleProviderToken() {}
}
