// Stand-in for Anko's toast functions (org.jetbrains.anko), which are not served.
package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

fun Context.toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.toast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.longToast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

fun Context.longToast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()
