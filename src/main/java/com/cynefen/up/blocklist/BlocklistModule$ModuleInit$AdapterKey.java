package com.cynefen.up.blocklist;

import com.c.a.a.x;

/**
 * Type source for the BlockListPagerAdapter factory; constructor is package-private.
 */
public final class BlocklistModule$ModuleInit$AdapterKey extends x<BlockListPagerAdapter> {
    BlocklistModule$ModuleInit$AdapterKey() {}
}
