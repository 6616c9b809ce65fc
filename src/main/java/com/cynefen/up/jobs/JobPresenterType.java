package com.cynefen.up.jobs;

import com.c.a.a.x;

/**
 * Type descriptor for the JobListAdapter the presenter factory returns.
 */
public final class JobPresenterType extends x<JobListAdapter> {
    JobPresenterType() {}
}
