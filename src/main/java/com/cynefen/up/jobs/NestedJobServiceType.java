package com.cynefen.up.jobs;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobService;

/**
 * Key for the JobService lookup inside the presenter factory.
 */
public final class NestedJobServiceType extends TypeReference<JobService> {
    NestedJobServiceType() {}
}
