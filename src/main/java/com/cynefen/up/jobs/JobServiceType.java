package com.cynefen.up.jobs;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobService;

/**
 * Binding key whose factory builds a new JobService.
 */
public final class JobServiceType extends x<JobService> {
    JobServiceType() {}
}
