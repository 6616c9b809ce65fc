package com.cynefen.up.jobrequirements

import com.c.a.a.x

/**
 * The subclass fixes the Presenter type argument, which the presenter delegate uses as its lookup
 * key.
 */
class JobRequirementsActivityTypeToken internal constructor() : x<JobRequirementsContract.Presenter>()
