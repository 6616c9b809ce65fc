/*
 * Type token whose getType() supplies BlocklistView as the instance binding's declared type.
 */
package com.cynefen.up.blocklist;

import com.github.salomonbrys.kodein.TypeReference;

public final class BlocklistModule$ModuleInit$BlocklistViewKey2 extends TypeReference<BlocklistContract.BlocklistView> {
    BlocklistModule$ModuleInit$BlocklistViewKey2() {}
}
