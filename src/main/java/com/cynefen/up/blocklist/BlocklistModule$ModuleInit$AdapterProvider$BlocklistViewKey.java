/*
 * Type token the adapter provider uses to look up the bound BlocklistView instance.
 */
package com.cynefen.up.blocklist;

import com.github.salomonbrys.kodein.TypeReference;

public final class BlocklistModule$ModuleInit$AdapterProvider$BlocklistViewKey extends TypeReference<BlocklistContract.BlocklistView> {
    BlocklistModule$ModuleInit$AdapterProvider$BlocklistViewKey() {}
}
