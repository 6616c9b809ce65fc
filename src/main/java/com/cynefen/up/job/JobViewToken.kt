package com.cynefen.up.job

import com.c.a.a.x

/**
 * Passed with null to injector lookups; result becomes JobViewModel's second argument.
 */
class JobViewToken : x<JobContract.JobContractView>()
