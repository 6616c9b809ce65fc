package com.cynefen.up.favorite;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobService;

/**
 * Type token for JobService; its constructor is package-private to this package.
 */
public final class JobServiceType extends x<JobService> {
    JobServiceType() {}
}
