/*
 * Captures JobService as the key under which createFlow binds its JobService provider.
 */
package com.cynefen.up.applied;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobService;

public final class JobServiceToken extends TypeReference<JobService> {
    JobServiceToken() {
    }
}
