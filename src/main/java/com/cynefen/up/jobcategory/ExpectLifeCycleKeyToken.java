package com.cynefen.up.jobcategory;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key type for the lifecycle binding; must match ExpectLifeCycleToken's argument.
 */
public final class ExpectLifeCycleKeyToken extends x<LifecycleProvider> {
    ExpectLifeCycleKeyToken() {}
}
