/*
 * Kodein type token that captures JobService so the injector can resolve it.
 */
package com.cynefen.up.job

import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.up.data.source.JobService

class JobServiceToken : TypeReference<JobService>()
