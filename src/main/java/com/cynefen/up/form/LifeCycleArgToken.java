package com.cynefen.up.form;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Type token that resolves the LifecycleProvider when FormInstanceAdapter is built.
 */
public final class LifeCycleArgToken extends x<LifecycleProvider> {
    LifeCycleArgToken() {}
}
