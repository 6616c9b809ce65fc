package com.cynefen.up.jobcategory;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Binding token for the LifecycleProvider instance in the expect-category module.
 */
public final class ExpectLifeCycleToken extends x<LifecycleProvider> {
    ExpectLifeCycleToken() {}
}
