/*
 * Kodein type token for the job view contract, used to resolve the view.
 */
package com.cynefen.up.job

import com.github.salomonbrys.kodein.TypeReference

class JobViewToken : TypeReference<JobContract.JobContractView>()
