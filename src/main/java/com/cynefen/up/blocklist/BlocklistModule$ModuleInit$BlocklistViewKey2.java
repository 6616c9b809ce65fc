package com.cynefen.up.blocklist;

import com.c.a.a.x;

/**
 * Type source for the block list view binding; constructor is package-private.
 */
public final class BlocklistModule$ModuleInit$BlocklistViewKey2 extends x<BlocklistContract.BlocklistView> {
    BlocklistModule$ModuleInit$BlocklistViewKey2() {}
}
