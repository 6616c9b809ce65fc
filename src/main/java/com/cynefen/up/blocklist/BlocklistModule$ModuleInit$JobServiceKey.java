package com.cynefen.up.blocklist;

import com.c.a.a.x;

import com.cynefen.up.data.source.JobService;

/**
 * Key for the JobService binding in BlocklistModule; package-private constructor.
 */
public final class BlocklistModule$ModuleInit$JobServiceKey extends x<JobService> {
    BlocklistModule$ModuleInit$JobServiceKey() {}
}
