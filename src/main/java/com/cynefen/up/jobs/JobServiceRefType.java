package com.cynefen.up.jobs;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobService;

/**
 * Type descriptor for the JobService the service factory returns.
 */
public final class JobServiceRefType extends x<JobService> {
    JobServiceRefType() {}
}
