package com.cynefen.up.data.source.remote

import android.content.Context

/** Kotlin extension form of [HttpResponseThrowableHelperKt.process]. */
fun Throwable.process(context: Context): String = HttpResponseThrowableHelperKt.process(this, context)
