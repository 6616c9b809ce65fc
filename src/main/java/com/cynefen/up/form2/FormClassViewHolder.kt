/*
 * Shows a single form row that opens the form when tapped; the presenter creates it for code
 * 10534, and bind stores the Form the click handler reads.
 */
package com.cynefen.up.form2

import android.view.View
import android.widget.TextView
import butterknife.bindView
import com.cynefen.up.R
import com.cynefen.up.data.entity.form.Form
import org.jetbrains.anko.onClick

class FormClassViewHolder(v: View, presenter: FormListContract.FormListPresenter) : FormViewHolder(v) {

    private val primaryTv: TextView by bindView(R.id.tv_primary)
    private val secondaryTv: TextView by bindView(R.id.tv_secondary)
    private var form: Form? = null

    init {
        v.onClick {
            form?.let { presenter.openInstance(it) }
        }
    }

    override fun bind(data: FormNode) {
        val form = data.data as Form
        this.form = form
        primaryTv.text = form.name
        secondaryTv.text = form.hint
    }

    /**
     * Returning false stops a tap from expanding or collapsing the row, leaving the click to
     * openInstance.
     */
    override fun shouldItemViewClickToggleExpansion(): Boolean {
        return false
    }

}
