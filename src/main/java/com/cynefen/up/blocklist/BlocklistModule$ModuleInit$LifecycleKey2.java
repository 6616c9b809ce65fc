package com.cynefen.up.blocklist;

import com.c.a.a.x;

import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Type source for the lifecycle binding; the constructor is package-private.
 */
public final class BlocklistModule$ModuleInit$LifecycleKey2 extends x<LifecycleProvider> {
    BlocklistModule$ModuleInit$LifecycleKey2() {}
}
