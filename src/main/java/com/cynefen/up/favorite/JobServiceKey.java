package com.cynefen.up.favorite;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobService;

/**
 * Captures the JobService type as a Kodein binding key.
 */
public final class JobServiceKey extends TypeReference<JobService> {
    JobServiceKey() {}
}
