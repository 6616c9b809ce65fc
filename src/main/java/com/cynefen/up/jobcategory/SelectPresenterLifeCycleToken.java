package com.cynefen.up.jobcategory;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Names the lifecycle type the selection presenter factory resolves.
 */
public final class SelectPresenterLifeCycleToken extends x<LifecycleProvider> {
    SelectPresenterLifeCycleToken() {}
}
