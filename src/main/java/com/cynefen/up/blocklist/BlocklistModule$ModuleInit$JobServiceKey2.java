/*
 * Type token whose getType() supplies JobService as the declared type of that provider.
 */
package com.cynefen.up.blocklist;

import com.github.salomonbrys.kodein.TypeReference;

import com.cynefen.up.data.source.JobService;

public final class BlocklistModule$ModuleInit$JobServiceKey2 extends TypeReference<JobService> {
    BlocklistModule$ModuleInit$JobServiceKey2() {}
}
