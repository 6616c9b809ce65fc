package com.cynefen.up.invitation2;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Type argument LifecycleProvider; package-private constructor limits creation to invitation2
 * code.
 */
public final class LifeCycleProviderBindingArgToken extends x<LifecycleProvider> {
    LifeCycleProviderBindingArgToken() {}
}
