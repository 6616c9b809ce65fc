// Stand-in for the Anko extension functions that Kotlin files import as org.a.a.a (Anko is not
// served): Context.a = dimen, View.a = onClick; they hand on to the org.jetbrains.anko stand-in.
package org.a.a

import android.content.Context
import android.view.View
import org.jetbrains.anko.dimen
import org.jetbrains.anko.onClick

fun Context.a(resource: Int): Int = dimen(resource)

fun View.a(l: (v: View?) -> Unit) = onClick(l)
