package com.cynefen.up.favorite;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobService;

/**
 * Captures the JobService type for Kodein provider binding.
 */
public final class JobServiceType extends TypeReference<JobService> {
    JobServiceType() {}
}
