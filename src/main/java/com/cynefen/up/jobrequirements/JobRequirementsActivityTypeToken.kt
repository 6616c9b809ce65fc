/*
 * Kodein type token that lets the activity resolve its generic Presenter binding.
 */
package com.cynefen.up.jobrequirements

import com.github.salomonbrys.kodein.TypeReference

class JobRequirementsActivityTypeToken internal constructor() : TypeReference<JobRequirementsContract.Presenter>()
