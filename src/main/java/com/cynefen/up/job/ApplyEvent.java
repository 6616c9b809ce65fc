/*
 * Immutable event carrying a job id with value semantics: two ApplyEvent objects are equal, and
 * hash alike, when their ids are equal.
 */
package com.cynefen.up.job;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyEvent {
    private final String jobId;

    public final String getJobId() {
        return this.jobId;
    }

    public ApplyEvent(String jobId) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");
        this.jobId = jobId;
    }

    public String toString() {
        return "ApplyEvent(jobId=" + this.jobId + ")";
    }

    public int hashCode() {
        String id = this.jobId;
        return id != null ? id.hashCode() : 0;
    }

    /**
     * The same instance is equal at once; otherwise only another ApplyEvent whose jobId matches
     * through the null-safe Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ApplyEvent) {
                ApplyEvent event = (ApplyEvent) other;
                if (Intrinsics.areEqual(this.jobId, event.jobId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
