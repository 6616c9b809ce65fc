/*
 * Type token the adapter provider uses to resolve the bound LifecycleProvider from the same
 * container.
 */
package com.cynefen.up.blocklist;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.lifecycle.LifecycleProvider;

public final class BlocklistModule$ModuleInit$AdapterProvider$LifecycleKey extends TypeReference<LifecycleProvider> {
    BlocklistModule$ModuleInit$AdapterProvider$LifecycleKey() {}
}
