/*
 * Kodein type token for JobService, the key the job service provider is bound under.
 */
package com.cynefen.up.jobs;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobService;

public final class JobServiceType extends TypeReference<JobService> {
    JobServiceType() {}
}
