package com.cynefen.up.jobcategory;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key type for the lifecycle binding; must match SelectLifeCycleToken's argument.
 */
public final class SelectLifeCycleKeyToken extends x<LifecycleProvider> {
    SelectLifeCycleKeyToken() {}
}
