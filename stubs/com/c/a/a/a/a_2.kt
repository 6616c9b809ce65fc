// Stand-in for Kodein 4's Android appKodein under its short name com.c.a.a.a.a_2: a(context) gives
// a function returning the Kodein of the context's application, which implements KodeinAware.
@file:Suppress("ClassName")

package com.c.a.a.a

import android.content.Context
import com.c.a.a.j
import com.github.salomonbrys.kodein.KodeinAware

object a_2 {
    @JvmStatic
    fun a(context: Context): () -> j = {
        val application = context.applicationContext
        (application as? KodeinAware)?.kodein
                ?: throw IllegalStateException("${application?.javaClass?.name} does not implement KodeinAware")
    }
}
