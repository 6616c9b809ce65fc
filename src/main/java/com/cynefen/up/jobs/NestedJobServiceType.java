package com.cynefen.up.jobs;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobService;

/**
 * Key for the JobService lookup inside the presenter factory.
 */
public final class NestedJobServiceType extends x<JobService> {
    NestedJobServiceType() {}
}
