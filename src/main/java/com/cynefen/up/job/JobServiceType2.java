package com.cynefen.up.job;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobService;

/**
 * Twin of JobServiceType; JobModule takes getType() from it for the factory.
 */
public final class JobServiceType2 extends x<JobService> {
    JobServiceType2() {
    }
}
