package com.cynefen.up.job

import com.c.a.a.x
import com.cynefen.lifecycle.LifecycleProvider

/**
 * Passed with null to injector lookups; result becomes JobViewModel's fourth argument.
 */
class AppServiceToken : x<LifecycleProvider>()
