/*
 * Wraps an EditText and a counter TextView, found after inflation, that shows how many characters
 * remain below maxWordLength. The attributes read in the XML constructors set the max, the normal
 * and over-limit counter colours and whether a LengthFilter hard-caps input. One text watcher
 * updates the counter and notifies the listener; a second reverts any edit that pushes the
 * EditText past its max lines.
 */
package com.cynefen.up.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.cynefen.up.R

class BusinessWordLengthWatchEditText : LinearLayout {

    /**
     * The XML constructors assign this while counterView and edtitText are still null, so the
     * setter only stores the value. initViews later applies the counter text and the filter;
     * assignments after inflation update both right away.
     */
    var maxWordLength = 0
        set(value: Int) {
            field = value
            if (counterView != null) {
                if (field > 0) {
                    counterView?.text = "${field - (edtitText?.length() ?: 0)}"
                    counterView?.visibility = View.VISIBLE
                } else {
                    counterView?.visibility = View.INVISIBLE
                }
            }
            if (edtitText != null && limitEnabled) {
                edtitText?.filters = if (field > 0) arrayOf(InputFilter.LengthFilter(field)) else emptyArray<InputFilter>()
            }
        }
    private var textColor: Int = 0

    private var overLimitColor: Int = 0

    private var limitEnabled: Boolean = false

    private var counterView: TextView? = null
    var edtitText: EditText? = null
        private set
    private var onTextChangeListener: OnTextChangeListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    companion object {
        private var DEFAULT_MAX_LENGTH = 200
    }

    /** init attributes
     * @param attrs attributes from XML*/
    private fun initAttributes(attrs: AttributeSet) {
        // Attributes are read by position in the styleable array, with defaults of 200 characters,
        // black, red and no hard limit.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.WordLengthWatchEditText)
        maxWordLength = typedArray.getInt(0, DEFAULT_MAX_LENGTH)
        textColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.black))
        overLimitColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.redFF0000))
        limitEnabled = typedArray.getBoolean(3, false)
        typedArray.recycle()
    }

    /**
     * Runs from onFinishInflate, so the child ids must exist in the inflated layout.
     */
    private fun initViews() {
        counterView = findViewById(R.id.wledt_text) as TextView
        counterView?.text = "$maxWordLength"

        edtitText = findViewById(R.id.wledt_edittext) as EditText
        if(limitEnabled) {
            edtitText?.filters = if (maxWordLength > 0) arrayOf(InputFilter.LengthFilter(maxWordLength)) else emptyArray<InputFilter>()
        }
        edtitText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // With max 200 and no hard limit, 205 characters show "-5" in the over-limit colour
            // and the listener is not called.
            override fun afterTextChanged(s: Editable) {
                val length = s.toString().length
                counterView!!.text = "${maxWordLength - length}"
                // Only text past the max counts as over the limit. The listener is notified up to
                // the max.
                if (length <= maxWordLength) {
                    counterView!!.setTextColor(textColor)
                    onTextChangeListener?.onTextChange(s.toString())
                } else {
                    counterView!!.setTextColor(overLimitColor)
                }

            }
        })

        // reverts any edit that would exceed the EditText's max lines
        edtitText?.addTextChangedListener(object : TextWatcher {
            private var selectionStart: Int = 0
            private var lastText: String = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                selectionStart = edtitText!!.selectionStart
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The watcher removes itself so that its own setText does not re-enter it. The first
            // watcher is still attached, so the counter updates for the restored text. lastText
            // and selectionStart hold the text and cursor from before the rejected edit.
            override fun afterTextChanged(s: Editable) {
                edtitText!!.removeTextChangedListener(this)
                if (edtitText!!.lineCount > edtitText!!.maxLines) {
                    edtitText!!.setText(lastText)
                    edtitText!!.setSelection(selectionStart)
                } else {
                    lastText = edtitText!!.text.toString()
                }
                edtitText!!.addTextChangedListener(this)
            }
        })
    }

    override fun onFinishInflate() {
        initViews()
    }

    fun setOnTextChangeListener(onTextChangeListener: OnTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener
    }

    fun getText(): String {
        return edtitText!!.text.toString()
    }

    /**
     * The cursor goes to the end only for non-null text.
     */
    fun setText(text: String?) {
        edtitText!!.setText(text)
        if (text != null) {
            edtitText!!.setSelection(edtitText!!.length())
        }
    }

    interface OnTextChangeListener {
        fun onTextChange(text: String)
    }
}
