package com.cynefen.up.data.response;

import com.cynefen.up.data.entity.job.Job;

/**
 * Wraps one Job next to the base status fields. job is null when the response carries none.
 */
public final class JobResponse extends BaseResponse {
    private Job job;

    public final Job getJob() {
        return job;
    }

    public final void setJob(Job job) {
        this.job = job;
    }
}
