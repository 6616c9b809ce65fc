package com.cynefen.up.invitation;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobService;

/**
 * A subclass fixes JobService as its superclass type argument, so the type can be read at runtime.
 */
public final class JobServiceToken extends x<JobService> {
    JobServiceToken() {}
}
