/*
 * Type token naming BlockEditView, used as the key of the adapter provider binding.
 */
package com.cynefen.up.blocklist;

import com.github.salomonbrys.kodein.TypeReference;

public final class BlocklistModule$ModuleInit$BlockEditViewKey extends TypeReference<BlocklistContract.BlockEditView> {
    BlocklistModule$ModuleInit$BlockEditViewKey() {}
}
