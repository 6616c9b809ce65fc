package com.cynefen.up.bindphone;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key type for binding the LifecycleProvider instance in createBindPhoneModule.
 */
public final class BindLifecycleTypeToken extends x<LifecycleProvider> {
    BindLifecycleTypeToken() {
    }
}
