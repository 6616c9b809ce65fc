/*
 * Kodein type token that captures Application so the injector can resolve it.
 */
package com.cynefen.up.job

import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.up.Application

class ApplicationToken : TypeReference<Application>()
