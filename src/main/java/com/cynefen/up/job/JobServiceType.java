package com.cynefen.up.job;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobService;

/**
 * Fixes JobService as type argument; JobModule starts the service binding with it.
 */
public final class JobServiceType extends x<JobService> {
    JobServiceType() {
    }
}
