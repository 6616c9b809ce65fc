package com.cynefen.up.form;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Its type is the bound type for the lifecycle provider instance.
 */
public final class ContextLifeCycleToken extends x<LifecycleProvider> {
    ContextLifeCycleToken() {}
}
