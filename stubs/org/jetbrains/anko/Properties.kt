// Stand-in for Anko's minLines property (org.jetbrains.anko), which is not served.
package org.jetbrains.anko

import android.widget.TextView

var TextView.minLines: Int
    get() = getMinLines()
    set(v) = setMinLines(v)
