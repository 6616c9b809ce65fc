package com.cynefen.up.job;

import com.c.a.a.x;
import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Twin of LifecycleProviderType; JobModule takes getType() from it for the value.
 */
public final class LifecycleProviderType2 extends x<LifecycleProvider> {
    LifecycleProviderType2() {
    }
}
