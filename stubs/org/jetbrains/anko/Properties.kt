// Stand-in for Anko's minLines and enabled properties (org.jetbrains.anko, facade Sdk15PropertiesKt as in
// anko-sdk15), which are not served.
@file:JvmName("Sdk15PropertiesKt")
package org.jetbrains.anko

import android.widget.TextView

var TextView.minLines: Int
    get() = getMinLines()
    set(v) = setMinLines(v)

var TextView.enabled: Boolean
    get() = isEnabled
    set(v) = setEnabled(v)
