package com.cynefen.up.jobrequirements;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Carries LifecycleProvider; passed when the module starts the lifecycle binding.
 */
public final class LifeCycleTypeToken extends x<LifecycleProvider> {
   LifeCycleTypeToken() {
   }
}
