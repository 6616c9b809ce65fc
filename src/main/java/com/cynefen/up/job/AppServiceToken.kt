/*
 * Kodein type token that captures LifecycleProvider so the injector can resolve it.
 */
package com.cynefen.up.job

import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.lifecycle.LifecycleProvider

class AppServiceToken : TypeReference<LifecycleProvider>()
