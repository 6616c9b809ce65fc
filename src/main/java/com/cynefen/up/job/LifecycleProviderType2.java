/*
 * Second LifecycleProvider type token, typing the instance given to InstanceBinding.
 */
package com.cynefen.up.job;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifecycleProviderType2 extends TypeReference<LifecycleProvider> {
    LifecycleProviderType2() {
    }
}
