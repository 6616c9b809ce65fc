package com.cynefen.up.jobcategory;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Binding token for the LifecycleProvider instance in the selection module.
 */
public final class SelectLifeCycleToken extends x<LifecycleProvider> {
    SelectLifeCycleToken() {}
}
