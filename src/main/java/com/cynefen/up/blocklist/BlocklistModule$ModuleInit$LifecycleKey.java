/*
 * Type token naming LifecycleProvider, used as the key of BlocklistModule's lifecycle instance
 * binding.
 */
package com.cynefen.up.blocklist;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.lifecycle.LifecycleProvider;

public final class BlocklistModule$ModuleInit$LifecycleKey extends TypeReference<LifecycleProvider> {
    BlocklistModule$ModuleInit$LifecycleKey() {}
}
