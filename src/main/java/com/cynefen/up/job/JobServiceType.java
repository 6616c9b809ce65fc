/*
 * Generic type token for JobService, used as a Kodein binding key.
 */
package com.cynefen.up.job;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobService;

public final class JobServiceType extends TypeReference<JobService> {
    JobServiceType() {
    }
}
