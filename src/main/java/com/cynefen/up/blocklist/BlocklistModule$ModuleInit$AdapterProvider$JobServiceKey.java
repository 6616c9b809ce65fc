package com.cynefen.up.blocklist;

import com.c.a.a.x;

import com.cynefen.up.data.source.JobService;

/**
 * Used only inside the adapter factory to read the JobService.
 */
public final class BlocklistModule$ModuleInit$AdapterProvider$JobServiceKey extends x<JobService> {
    BlocklistModule$ModuleInit$AdapterProvider$JobServiceKey() {}
}
