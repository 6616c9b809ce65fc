/*
 * Wraps a divider row's view; it has no fields and binds no data.
 */
package com.cynefen.up.form

import android.support.v7.widget.RecyclerView
import android.view.View

class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
