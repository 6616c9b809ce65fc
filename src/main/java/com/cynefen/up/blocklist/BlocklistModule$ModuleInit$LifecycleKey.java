package com.cynefen.up.blocklist;

import com.c.a.a.x;

import com.cynefen.lifecycle.LifecycleProvider;

/**
 * Key for the lifecycle binding in BlocklistModule; only this package constructs it.
 */
public final class BlocklistModule$ModuleInit$LifecycleKey extends x<LifecycleProvider> {
    BlocklistModule$ModuleInit$LifecycleKey() {}
}
