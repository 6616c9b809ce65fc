package com.cynefen.up.job

import com.c.a.a.x
import com.cynefen.up.Application

/**
 * Passed with null to injector lookups; result becomes JobViewModel's first argument.
 */
class ApplicationToken : x<Application>()
