/*
 * Type token capturing JobService; its getType gives the type of the job service provider binding.
 */
package com.cynefen.up.invitation;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobService;

public final class JobServiceTypeToken extends TypeReference<JobService> {
    JobServiceTypeToken() {}
}
