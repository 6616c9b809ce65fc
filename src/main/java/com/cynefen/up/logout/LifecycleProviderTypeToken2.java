/*
 * Kodein type reference capturing LifecycleProvider; LogoutActivity binds itself as the lifecycle
 * provider under it.
 */
package com.cynefen.up.logout;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.lifecycle.LifecycleProvider;

public final class LifecycleProviderTypeToken2 extends TypeReference<LifecycleProvider> {
    LifecycleProviderTypeToken2() {}
}
