/*
 * Shows the hint text for a profile image row, "not set" when the bound Image has no from value
 * and blank otherwise; clicking anywhere on the row asks the presenter to load the profile.
 */
package com.cynefen.up.profile

import android.content.Context
import android.view.View
import android.widget.TextView
import butterknife.bindView
import com.cynefen.up.R
import com.cynefen.up.data.entity.Image
import com.cynefen.up.form2.FormNode
import com.cynefen.up.form2.FormViewHolder

class ProfileHintViewHolder(private val context: Context,
                            v: View,
                            val presenter: ProfileContract.ProfilePresenter): FormViewHolder(v) {

    private val hintTv: TextView by bindView(R.id.tv_hint)

    init {
        v.setOnClickListener {
            presenter.loadProfile()
        }
    }

    private var image: Image? = null

    override fun bind(data: FormNode) {
        val dataValue = data.data
        if (dataValue != null) {
            // The cast requires the node data to be an Image; any other type throws
            // ClassCastException.
            image = dataValue as Image
            if (image?.from == null) {
                hintTv.text = context.getString(R.string.text_not_set)
            } else {
                hintTv.text = ""
            }
        } else {
            // Null data clears the text so a recycled holder does not keep the previous row's
            // hint.
            hintTv.text = ""
        }
    }

    /**
     * Returning false stops a row click from toggling expansion, so it only triggers loadProfile.
     */
    override fun shouldItemViewClickToggleExpansion(): Boolean {
        return false
    }
}
