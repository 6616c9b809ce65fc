/*
 * A settings preference that inflates its own row layout and shows an extra hint text in it. The
 * hint is held in a field, so it can be set at any time and is applied whenever onCreateView
 * builds a view.
 */
package com.cynefen.up.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cynefen.up.R

class Preference : android.preference.Preference {

    private lateinit var contentView: View
    /**
     * Only set in onCreateView; a hint set before that is kept and shown once the view is created.
     */
    private lateinit var hintTv: TextView
    private var hint: CharSequence? = null

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    fun setHint(hint: CharSequence) {
        this.hint = hint
        if (::hintTv.isInitialized) hintTv.text = hint
    }

    override fun onCreateView(parent: ViewGroup?): View {
        contentView = LayoutInflater.from(context).inflate(R.layout.preference, parent, false)
        hintTv = contentView.findViewById(R.id.tv_hint) as TextView
        // Runs for each new view, so a stored hint survives view recreation; a null hint leaves
        // the text empty.
        hintTv.text = hint
        return contentView
    }
}
