package com.cynefen.up.jobcategory;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Names the lifecycle type the presenter factory resolves from the container.
 */
public final class ExpectPresenterLifeCycleToken extends x<LifecycleProvider> {
    ExpectPresenterLifeCycleToken() {}
}
