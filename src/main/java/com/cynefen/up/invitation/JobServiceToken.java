/*
 * Type token capturing JobService, used as the bind key for the job service provider.
 */
package com.cynefen.up.invitation;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobService;

public final class JobServiceToken extends TypeReference<JobService> {
    JobServiceToken() {}
}
