/*
 * Type token whose getType() gives BlockListPagerAdapter as the provider's declared type.
 */
package com.cynefen.up.blocklist;

import com.github.salomonbrys.kodein.TypeReference;

public final class BlocklistModule$ModuleInit$AdapterKey extends TypeReference<BlockListPagerAdapter> {
    BlocklistModule$ModuleInit$AdapterKey() {}
}
