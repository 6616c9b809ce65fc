/*
 * Type token whose getType() supplies LifecycleProvider as the declared type of that instance
 * binding.
 */
package com.cynefen.up.blocklist;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.lifecycle.LifecycleProvider;

public final class BlocklistModule$ModuleInit$LifecycleKey2 extends TypeReference<LifecycleProvider> {
    BlocklistModule$ModuleInit$LifecycleKey2() {}
}
