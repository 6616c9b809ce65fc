/*
 * Type token naming BlocklistView, used as the key of the view's instance binding.
 */
package com.cynefen.up.blocklist;

import com.github.salomonbrys.kodein.TypeReference;

public final class BlocklistModule$ModuleInit$BlocklistViewKey extends TypeReference<BlocklistContract.BlocklistView> {
    BlocklistModule$ModuleInit$BlocklistViewKey() {}
}
