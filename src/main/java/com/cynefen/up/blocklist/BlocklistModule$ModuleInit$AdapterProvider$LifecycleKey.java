package com.cynefen.up.blocklist;

import com.c.a.a.x;

import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Used only inside the adapter factory to read the lifecycle provider.
 */
public final class BlocklistModule$ModuleInit$AdapterProvider$LifecycleKey extends x<LifecycleProvider> {
    BlocklistModule$ModuleInit$AdapterProvider$LifecycleKey() {}
}
