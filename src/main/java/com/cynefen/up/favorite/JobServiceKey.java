package com.cynefen.up.favorite;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobService;

/**
 * Key for the JobService binding; the constructor is package-private to this package.
 */
public final class JobServiceKey extends x<JobService> {
    JobServiceKey() {}
}
