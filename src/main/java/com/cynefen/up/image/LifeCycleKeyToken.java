package com.cynefen.up.image;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Supplies the type that accompanies the bound lifecycle provider in MyModule.
 */
public final class LifeCycleKeyToken extends x<LifecycleProvider> {
    LifeCycleKeyToken() {
    }
}
