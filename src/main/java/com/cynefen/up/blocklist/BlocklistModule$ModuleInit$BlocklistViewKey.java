package com.cynefen.up.blocklist;

import com.c.a.a.x;

/**
 * Key for the block list view binding; only this package constructs it.
 */
public final class BlocklistModule$ModuleInit$BlocklistViewKey extends x<BlocklistContract.BlocklistView> {
    BlocklistModule$ModuleInit$BlocklistViewKey() {}
}
