package com.cynefen.up.blocklist;

import com.c.a.a.x;

/**
 * Used only inside the adapter factory to read the block list view.
 */
public final class BlocklistModule$ModuleInit$AdapterProvider$BlocklistViewKey extends x<BlocklistContract.BlocklistView> {
    BlocklistModule$ModuleInit$AdapterProvider$BlocklistViewKey() {}
}
