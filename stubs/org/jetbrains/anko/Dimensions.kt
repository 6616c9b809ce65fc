// Stand-in for Anko's dimen function (org.jetbrains.anko), which is not served.
package org.jetbrains.anko

import android.content.Context

fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)
