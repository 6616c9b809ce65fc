package com.cynefen.up.jobrequirements;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Its type is the type of the bound lifecycle provider instance.
 */
public final class LifeCycleProviderTypeToken extends x<LifecycleProvider> {
   LifeCycleProviderTypeToken() {
   }
}
