/*
 * Builds a form row with a name label on the left, an optional sub-hint under it, a colored star
 * next to it, and an input area on the right. The input is a plain TextView, an EditText, or a
 * view inflated from a layout attribute. The XML constructor reads attributes through the property
 * setters, then setup builds the left side, then the input side, and wires up touch handling.
 * Properties such as active, name, hint and hasStar push their values into the child views as they
 * change. Touching the row moves focus to the input or to autoFocusView and may open the soft
 * keyboard.
 */
package com.cynefen.up.ui.widget

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.cynefen.up.R
import com.cynefen.up.util2.SystemUtils
import org.jetbrains.anko.toast

/**
 * Implements its own OnTouchListener and registers itself in setup, so the whole row acts as a tap
 * target for the input.
 */
class CareerInfoLayout : RelativeLayout, View.OnTouchListener {

    /**
     * Shared by the built-in text view and any custom view; created in addInputView, so it stays
     * null when noInputContainer is set.
     */
    private var inputLayoutParams: FrameLayout.LayoutParams? = null

    /**
     * When set, a tap on the row focuses this view instead of textView.
     */
    var autoFocusView: View? = null

    private var hasSubHint = false
    private var subHint: String? = null

    private val llLeftContainer: LinearLayout by lazy { LinearLayout(context) }
    private val tvName: TextView by lazy { TextView(context) }
    private val tvStar: TextView by lazy { TextView(context) }
    private var subHintView: TextView? = null

    private var inputContainer: FrameLayout? = null

    private var rightAligned = true

    /**
     * -1 means no length filter is added to the EditText.
     */
    private var maxLength = -1

    /**
     * -1 means no custom layout, so addInputView builds the text input instead.
     */
    private var customViewLayoutId = -1

    private var hintColor = 0

    private var noInputContainer = false

    private var useEditText = false

    var textView: TextView? = null

    /**
     * Replacing it swaps the input container's content; attachCustomView dereferences the
     * container with !!, so addInputView must have created it first.
     */
    var customView: View? = null
        set(customView) {
            field = customView
            attachCustomView()
        }

    var hasStar = false
        set(hasStar) {
            field = hasStar
            updateStar()
        }

    /**
     * Setting it also enables or disables the row itself, recolors the name and passes the state
     * to textView and customView.
     */
    var active = true
        set(enabled) {
            field = enabled
            setEnabled(enabled)
            updateName()
            updateEnabledState()
        }

    var name: String? = null
        set(name) {
            field = name
            tvName.text = name

            // Measured against tvName's max width, so the long-press toast is attached only to
            // names that would be cut off.
            var isLongName = exceedsWidth(tvName.maxWidth, tvName.textSize, name ?: "")
            if (isLongName) {
                //长词长按提示
                tvName.setOnLongClickListener {
                    view ->
                    this@CareerInfoLayout.name?.let { this@CareerInfoLayout.context.toast(it) }
                    // Returning false leaves the long click unconsumed after the toast shows the
                    // full name.
                    false
                }
            } else {
                tvName.setOnLongClickListener(null)
            }
        }

    private fun getColorRes(colorRes: Int): Int {
        return resources.getColor(colorRes)
    }

    /**
     * Uses a fresh Paint with only the text size set, so the label's typeface is not taken into
     * account. The float width is truncated: a width of 180.7 with maxWidth 180 gives 180, which
     * does not exceed.
     */
    private fun exceedsWidth(maxWidth:Int,textSize:Float,name:String): Boolean {
        var paint = Paint()
        paint.textSize = textSize
        return paint!!.measureText(name).toInt() > maxWidth
    }
    private fun getDimenPixelSize(dimenRes: Int): Int {
        return resources.getDimensionPixelSize(dimenRes)
    }

    private fun updateName() {
        if (name != null) {
            tvName.text = name
            val color = getColorRes(if (active) R.color.text_dark_grey else R.color.text_light_grey)
            tvName.setTextColor(color)
        }
    }

    private fun updateStar() {
        // With a null or empty name the star text is a single space, so the colored span still
        // covers one character but no asterisk shows.
        val starText = if (!name.isNullOrEmpty()) "*" else " "
        val ss = SpannableString(starText)
        val length = ss.length
        val color = getColorRes(R.color.career_info_layout_star_color)
        val colorSpan = ForegroundColorSpan(color)
        ss.setSpan(colorSpan, length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvStar.text = ss
        // INVISIBLE rather than GONE keeps the star's width, so the input container laid out to
        // its right keeps its position.
        tvStar.visibility = if (hasStar) View.VISIBLE else View.INVISIBLE
    }

    private fun attachCustomView() {
        // Removes whatever the container held before, so only one input view is shown at a time.
        customView!!.layoutParams = inputLayoutParams
        inputContainer!!.removeAllViews()
        inputContainer!!.addView(customView)
    }

    private fun updateEnabledState() {
        textView?.setEnabled(active)
        customView?.setEnabled(active)
    }

    constructor(context: Context) : super(context){
        textView = TextView(context)
        setup()
    }



    /**
     * Order matters: these setters run before setup. textView is created before hint and inputText
     * so their setters can reach it. The active setter's updateEnabledState finds no textView yet,
     * and setup applies the state later.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CareerInfoLayout)
        active = typedArray.getBoolean(9, true)
        hasStar = typedArray.getBoolean(0, false)
        useEditText = typedArray.getBoolean(5, false)
        textView = if (useEditText) AppCompatEditText(context) else TextView(context)
        rightAligned = typedArray.getBoolean(8, true)
        noInputContainer = typedArray.getBoolean(7, false)
        maxLength = typedArray.getInt(10, -1)
        name = typedArray.getString(1)
        // The hint setter ignores null or empty strings, so the space fallback gives it a
        // non-empty default.
        hint = typedArray.getString(2) ?: " "
        hintColor = typedArray.getColor(3, getColorRes(R.color.text_light_grey))
        subHint = typedArray.getString(4)
        customViewLayoutId = typedArray.getResourceId(6, -1)
        hasSubHint = !TextUtils.isEmpty(subHint)
        inputText = typedArray.getString(11) ?: ""

        typedArray.recycle()
        setup()
    }

    /**
     * The left side is built first because the input container anchors itself RIGHT_OF the star id
     * that buildLayout assigns.
     */
    private fun setup() {
        buildLayout()
        addInputView()
        updateEnabledState()
        setOnTouchListener(this)
    }

    private fun buildLayout() {
        var params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        llLeftContainer.setLayoutParams(params)
        with(llLeftContainer) {
            orientation = LinearLayout.VERTICAL
            id = R.id.career_info_left_container
        }

        with(tvName) {
            textSize = 15F
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
            maxWidth = getDimenPixelSize(R.dimen.form_left_container_max_width)
            ellipsize
            updateName()
        }
        llLeftContainer.addView(tvName)
        // Reassigning name re-runs its setter now that maxWidth is set, so the long-press decision
        // uses the real width limit.
        name = name

        if (hasSubHint) {
            subHintView = TextView(context)
            with(subHintView!!) {
                textSize = 10F
                setTextColor(getColorRes(R.color.text_light_grey))
                text = subHint
                // The sub-hint sits under the name inside the vertical left container.
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = getDimenPixelSize(R.dimen.career_info_layout_sub_hint_top_margin) }
            }
            llLeftContainer.addView(subHintView)
        }

        addView(llLeftContainer)

        tvStar.textSize = 15F

        updateStar()

        params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.addRule(RelativeLayout.RIGHT_OF, R.id.career_info_left_container)
        tvStar.layoutParams = params
        // This id lets the input container anchor to the right of the star.
        tvStar.id = R.id.career_info_star

        addView(tvStar)
    }

    private fun addInputView() {
        // With no container, textView is never added to the layout and inputLayoutParams stays
        // null.
        if (noInputContainer) return
        inputContainer = FrameLayout(context)
        with(inputContainer!!) {
            // Full height and pinned to the right edge, stretching left as far as the star.
            var layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.career_info_star)
            setLayoutParams(layoutParams)
            setPadding(getDimenPixelSize(R.dimen.md_vertical_margin), 0, 0, 0)
        }

        inputLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT or Gravity.CENTER_VERTICAL)

        if (customViewLayoutId == -1) {
            if (useEditText) {
                textView!!.apply {
                    setBackgroundResource(0)
                    hint = this@CareerInfoLayout.hint
                    setPadding(0, 0, 0, 0)
                    setHintTextColor(hintColor)
                    setTextColor(getColorRes(R.color.text_medium_grey))
                    if (maxLength != -1) {
                        filters = arrayOf(InputFilter.LengthFilter(maxLength))
                    }
                }
            } else {
                // In plain TextView mode the hint is shown as the text itself, colored with
                // hintColor.
                var aView  = textView!!
                with(aView) {
                    text = this@CareerInfoLayout.hint
                    setTextColor(hintColor)
                    ellipsize = TextUtils.TruncateAt.END
                    // an empty text falls back to the hint, shown in the hint color
                    addTextChangedListener(object : SimpleTextWatcher() {
                        override fun afterTextChanged(s: Editable) {
                            val text = s.toString()
                            // The setText call re-enters this watcher with the hint as its text,
                            // and the branch below then picks hintColor. A real value that happens
                            // to equal the hint is also colored as a hint.
                            if (text.length == 0 && !this@CareerInfoLayout.hint.isNullOrEmpty()) {
                                textView!!.setText(this@CareerInfoLayout.hint)
                                return
                            }
                            val style = textView!!
                            style.setTextColor(
                                    if (text == this@CareerInfoLayout.hint)
                                        hintColor
                                    else
                                        getColorRes(R.color.text_medium_grey))
                        }
                    })
                }
            }
            with(textView!!) {
                textSize = 15F
                // Right-aligned inputs are single line; left-aligned ones may wrap.
                setSingleLine(rightAligned)
                layoutParams = inputLayoutParams
                if (rightAligned) {
                    gravity = Gravity.RIGHT
                } else {
                    gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                }
                setEnabled(active)
                inputContainer!!.addView(textView)
            }
        } else {
            // Inflated with this row as parent for its layout params but not attached; the
            // customView setter already places it in the container.
            customView = LayoutInflater.from(context).inflate(customViewLayoutId, this, false)
            customView!!.setPadding(0, 0, 0, 0)
            attachCustomView()
        }
        addView(inputContainer)
    }

    /**
     * Null unless the row was built in EditText mode, where textView is an AppCompatEditText, so
     * the cast holds.
     */
    val editText: EditText?
        get() = if (useEditText && textView != null) textView as EditText else null

    var hint: String? = " "
        set(hint) {
            // Null or empty values keep the previous hint, but that hint is still pushed to the
            // view again.
            if (hint != null && hint.isNotEmpty()) {
                field = hint
            }
            textView?.let {
                if (it is EditText) {
                    it?.hint = field
                } else {
                    it?.let { it.setTextColor(hintColor)
                    it.setText(field) }
                }
            }
        }

    var inputText: String = ""
        get() = if (useEditText && textView != null)
            editText?.text.toString()
        else
            ""
        set(inputText) {
            field = inputText
            if (useEditText && textView != null) {
                editText?.setText(inputText)
            }
        }

    var onInputTextChangeListener: OnInputTextChangeListener? = null
        set(listener) {
            field = listener
            val inputView = textView
            // Each assignment adds another watcher and never removes earlier ones; a null listener
            // adds nothing.
            if (useEditText && inputView != null && listener != null) {
                (inputView as EditText).addTextChangedListener(object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable) {
                        listener.onInputTextChanged(this@CareerInfoLayout,s.toString())
                    }
                })
            }
        }


    var text: CharSequence? = ""
        get() = textView?.text ?: ""
        set(value) {
            field = value
            textView?.apply {
            text = value
            }
        }

    /**
     * Always returns false, so the touch is not consumed and the row's normal click handling still
     * runs.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (active) {
            // autoFocusView takes priority. A keyboard opens for it only when this row is not in
            // EditText mode and the target is an EditText.
            if (autoFocusView != null) {
                autoFocusView!!.requestFocus()
                // a focused EditText gets the soft keyboard shown after a short delay
                if (editText == null && autoFocusView is EditText){
                    autoFocusView!!.postDelayed({ SystemUtils.showKeyboard(autoFocusView!!) }, 200)

                }
            } else if (textView != null) {
                textView!!.requestFocus()
                // The delayed keyboard is posted only in EditText mode, since editText is null
                // otherwise.
                editText?.postDelayed({ SystemUtils.showKeyboard(textView!!) }, 200)
            }
            return false
        } else {
            return false
        }
    }

    /**
     * Called with the row and the full current text after every edit of the EditText.
     */
    interface OnInputTextChangeListener {
        fun onInputTextChanged(layout: CareerInfoLayout, text: String)
    }

    companion object

}
