/*
 * Kodein type token for JobService, the declared type of the job service provider.
 */
package com.cynefen.up.jobs;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobService;

public final class JobServiceRefType extends TypeReference<JobService> {
    JobServiceRefType() {}
}
