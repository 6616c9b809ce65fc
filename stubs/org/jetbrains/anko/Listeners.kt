// Stand-in for Anko's listener functions (org.jetbrains.anko, facade Sdk15ListenersKt as in anko-sdk15),
// which are not served.
@file:JvmName("Sdk15ListenersKt")
package org.jetbrains.anko

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.TextView

fun View.onClick(l: (v: View?) -> Unit) = setOnClickListener { v -> l(v) }

fun View.onLongClick(l: (v: View?) -> Boolean) = setOnLongClickListener { v -> l(v) }

fun View.onTouch(l: (v: View, event: MotionEvent) -> Boolean) = setOnTouchListener { v, event -> l(v, event) }

fun TextView.textChangedListener(init: __TextWatcher.() -> Unit) {
    val listener = __TextWatcher()
    listener.init()
    addTextChangedListener(listener)
}

fun CompoundButton.onCheckedChange(l: (buttonView: CompoundButton?, isChecked: Boolean) -> Unit) =
        setOnCheckedChangeListener { buttonView, isChecked -> l(buttonView, isChecked) }

fun AdapterView<*>.onItemSelectedListener(init: __AdapterView_OnItemSelectedListener.() -> Unit) {
    val listener = __AdapterView_OnItemSelectedListener()
    listener.init()
    setOnItemSelectedListener(listener)
}

class __AdapterView_OnItemSelectedListener : AdapterView.OnItemSelectedListener {
    private var _onItemSelected: ((AdapterView<*>?, View?, Int, Long) -> Unit)? = null

    fun onItemSelected(listener: (AdapterView<*>?, View?, Int, Long) -> Unit) {
        _onItemSelected = listener
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        _onItemSelected?.invoke(parent, view, position, id)
    }

    /**
     * Anko's helper also has a setter for an onNothingSelected handler, which this stub lacks, so
     * this callback does nothing here.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

/**
 * Only an afterTextChanged handler can be set here; Anko's __TextWatcher also takes
 * beforeTextChanged and onTextChanged handlers, so those two callbacks do nothing in this stub.
 */
class __TextWatcher : TextWatcher {
    private var _afterTextChanged: ((Editable?) -> Unit)? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        _afterTextChanged?.invoke(s)
    }

    fun afterTextChanged(listener: (Editable?) -> Unit) {
        _afterTextChanged = listener
    }
}
