// Stand-in for Kodein 4's Android appKodein (not served): a function returning the Kodein of the
// context's application, which implements KodeinAware. Java callers reach it as
// RetrievingKt.getAppKodein(context).
package com.github.salomonbrys.kodein.android

import android.content.Context
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware

val Context.appKodein: () -> Kodein
    get() = {
        val application = applicationContext
        (application as? KodeinAware)?.kodein
                ?: throw IllegalStateException("${application?.javaClass?.name} does not implement KodeinAware")
    }
