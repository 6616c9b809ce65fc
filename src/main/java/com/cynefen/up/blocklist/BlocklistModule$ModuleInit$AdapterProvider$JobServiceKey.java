/*
 * Type token the adapter provider uses to resolve JobService from the same container.
 */
package com.cynefen.up.blocklist;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.up.data.source.JobService;

public final class BlocklistModule$ModuleInit$AdapterProvider$JobServiceKey extends TypeReference<JobService> {
    BlocklistModule$ModuleInit$AdapterProvider$JobServiceKey() {}
}
