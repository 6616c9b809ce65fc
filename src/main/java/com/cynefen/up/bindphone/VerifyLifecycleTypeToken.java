package com.cynefen.up.bindphone;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Supplies the type that describes the bound LifecycleProvider instance.
 */
public final class VerifyLifecycleTypeToken extends x<LifecycleProvider> {
    VerifyLifecycleTypeToken() {
    }
}
