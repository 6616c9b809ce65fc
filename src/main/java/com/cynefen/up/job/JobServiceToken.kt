package com.cynefen.up.job

import com.c.a.a.x
import com.cynefen.up.data.source.JobService

/**
 * Passed with null to injector lookups; result becomes JobViewModel's third argument.
 */
class JobServiceToken : x<JobService>()
