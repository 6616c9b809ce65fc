package com.cynefen.up.blocklist;

import com.c.a.a.x;

/**
 * Key under which BlocklistModule registers the pager adapter factory.
 */
public final class BlocklistModule$ModuleInit$BlockEditViewKey extends x<BlocklistContract.BlockEditView> {
    BlocklistModule$ModuleInit$BlockEditViewKey() {}
}
