/*
 * Type token naming JobService, used as the key of BlocklistModule's JobService provider binding.
 */
package com.cynefen.up.blocklist;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.up.data.source.JobService;

public final class BlocklistModule$ModuleInit$JobServiceKey extends TypeReference<JobService> {
    BlocklistModule$ModuleInit$JobServiceKey() {}
}
