/*
 * Shows a form group row whose instance rows sit beneath it; the presenter creates it for code
 * 10539. The indicator and secondary text start invisible, and bind stores the node's Form and
 * shows its name and hint.
 */
package com.cynefen.up.form2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.bindView
import com.cynefen.up.R
import com.cynefen.up.data.entity.form.Form

class ExpandableFormViewHolder(v: View, presenter: FormListContract.FormListPresenter) : FormViewHolder(v) {

    private val primaryTv: TextView by bindView(R.id.tv_primary)
    private val secondaryTv: TextView by bindView(R.id.tv_secondary)
    private val indicatorIv: ImageView by bindView(R.id.iv_indicator)
    private var form: Form? = null

    init {
        indicatorIv.visibility = View.INVISIBLE
        secondaryTv.visibility = View.INVISIBLE
    }

    override fun bind(data: FormNode) {
        // The cast throws ClassCastException if the node carries anything other than a Form.
        val form = data.data as Form
        this.form = form
        primaryTv.text = form.name
        secondaryTv.text = form.hint
    }

}
