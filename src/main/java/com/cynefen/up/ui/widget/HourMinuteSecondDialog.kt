/*
 * Lets the user pick a time of day on three cyclic wheels: hours 0–23, minutes 0–59 and seconds
 * 0–59. The wheels start at the time in an optional timestamp, or at the current time. Builder
 * collects the title, listener, timestamp and clear-button flag, creates the dialog, copies those
 * values into its fields and then calls initialize, which inflates the layout, positions the
 * wheels and wires the buttons. When a wheel stops scrolling, its callback writes the new position
 * into hour, minute or second. The confirm button reads those three fields, turns them into a
 * timestamp for the listener and closes the dialog.
 */
package com.cynefen.up.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.cynefen.up.R
import com.cynefen.up.ui.widget.wheel.AbstractWheel
import com.cynefen.up.ui.widget.wheel.OnWheelScrollListener
import com.cynefen.up.ui.widget.wheel.WheelVerticalView
import com.cynefen.up.ui.widget.wheel.adapter.AbstractWheelTextAdapter
import java.util.Calendar

/**
 * The constructor is private, so only Builder creates instances, and Builder always calls
 * initialize before handing the dialog out.
 */
class HourMinuteSecondDialog private constructor(private val context: Context) : Dialog(context) {
  private var listener: TimeSetListener? = null
  private var title: String? = null
  private var showClearButton: Boolean = false
  private var titleView: TextView? = null
  private var confirmButton: Button? = null
  private var clearButton: Button? = null
  private var hourWheel: WheelVerticalView? = null
  private var minuteWheel: WheelVerticalView? = null
  private var secondWheel: WheelVerticalView? = null
  /**
   * Stays null when no timestamp was given; initialize then fills it with the current time.
   */
  private var initialCalendar: Calendar? = null
  private var selectedCalendar: Calendar? = null
  private var hour = 0
  private var minute = 0
  private var second = 0
  /**
   * Each index equals its value because item i on every wheel shows the number i, so hourIndex 7
   * means 07 hours.
   */
  private var hourIndex = 0
  private var minuteIndex = 0
  private var secondIndex = 0

  /**
   * A null timestamp leaves initialCalendar unset, which initialize treats as "start at now".
   */
  private constructor(context: Context, timestamp: Long?) : this(context) {
    if (timestamp != null) {
      initialCalendar = Calendar.getInstance()
      initialCalendar!!.timeInMillis = timestamp
    }
  }

  /**
   * inflateView must run first, because every setup method dereferences the wheel and button
   * fields with !!. requestWindowFeature must come before setContentView, since Android rejects
   * feature requests once content is added.
   */
  private fun initialize() {
    val rootView = inflateView()

    selectedCalendar = Calendar.getInstance()

    if (initialCalendar == null) {
      initialCalendar = Calendar.getInstance()
    }
    val initialCalendar = this.initialCalendar!!
    hour = extractHour(initialCalendar)
    minute = extractMinute(initialCalendar)
    second = extractSecond(initialCalendar)

    hourIndex = hour
    minuteIndex = minute
    secondIndex = second

    setupHourWheel()
    setupMinuteWheel()
    setupSecondWheel()
    setupButtons()
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(rootView)
  }

  private fun setListener(listener: TimeSetListener) {
    this.listener = listener
  }

  private fun setupHourWheel() {
    val adapter = HourAdapter(context)
    hourWheel!!.setViewAdapter(adapter)
    // The start position is set before the scroll listener is attached, so it is not reported back
    // as a user change.
    hourWheel!!.currentItem = hourIndex
    hourWheel!!.isCyclic = true
    hourWheel!!.addScrollingListener(object : OnWheelScrollListener {
      override fun onScrollingFinished(wheel: AbstractWheel) {
        // The values update only when scrolling finishes; a wheel still moving at confirm time
        // contributes its last settled position.
        hourIndex = wheel.currentItem
        hour = hourIndex
      }

      override fun onScrollingStarted(wheel: AbstractWheel) {}
    })
  }

  private fun setupMinuteWheel() {
    val adapter = MinuteAdapter(context)
    minuteWheel!!.setViewAdapter(adapter)
    minuteWheel!!.currentItem = minuteIndex
    minuteWheel!!.isCyclic = true
    minuteWheel!!.addScrollingListener(object : OnWheelScrollListener {
      override fun onScrollingFinished(wheel: AbstractWheel) {
        minuteIndex = wheel.currentItem
        minute = minuteIndex
      }

      override fun onScrollingStarted(wheel: AbstractWheel) {}
    })
  }

  private fun setupSecondWheel() {
    val adapter = SecondAdapter(context)
    secondWheel!!.setViewAdapter(adapter)
    secondWheel!!.currentItem = secondIndex
    secondWheel!!.isCyclic = true
    secondWheel!!.addScrollingListener(object : OnWheelScrollListener {
      override fun onScrollingFinished(wheel: AbstractWheel) {
        secondIndex = wheel.currentItem
        second = secondIndex
      }

      override fun onScrollingStarted(wheel: AbstractWheel) {}
    })
  }

  private fun extractHour(initialCalendar: Calendar): Int {
    return initialCalendar.get(Calendar.HOUR_OF_DAY)
  }

  private fun extractMinute(initialCalendar: Calendar): Int {
    return initialCalendar.get(Calendar.MINUTE)
  }

  private fun extractSecond(initialCalendar: Calendar): Int {
    return initialCalendar.get(Calendar.SECOND)
  }

  private fun inflateView(): View {
    val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hour_minute_second, null)

    titleView = contentView.findViewById(R.id.tv_title) as TextView
    confirmButton = contentView.findViewById(R.id.btn_confirm) as Button
    clearButton = contentView.findViewById(R.id.btn_clear) as Button
    hourWheel = contentView.findViewById(R.id.hour_wheel) as WheelVerticalView
    minuteWheel = contentView.findViewById(R.id.minute_wheel) as WheelVerticalView
    secondWheel = contentView.findViewById(R.id.second_wheel) as WheelVerticalView

    return contentView
  }

  private fun setupButtons() {
    confirmButton!!.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        // Only the time of day is kept; the date fields are zeroed
        selectedCalendar!!.set(0, 0, 0, hour, minute, second)
        selectedCalendar!!.set(Calendar.MILLISECOND, 0)
        // The result is an absolute instant on that fixed date in the calendar's default time
        // zone, not a count of milliseconds since midnight.
        val timestamp = selectedCalendar!!.timeInMillis
        // With no listener, nothing is notified, but the dialog still closes.
        listener?.onTimeSet(timestamp)
        dismiss()
      }
    })
    clearButton!!.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        listener?.onClear()
        dismiss()
      }
    })
    // This only turns the button on; when the flag is false, the visibility set in the layout
    // stays.
    if (showClearButton) {
      clearButton!!.visibility = View.VISIBLE
    }
    // A null title, which happens when Builder.setTitle was never called, leaves the title view
    // empty.
    titleView!!.text = title
  }

  interface TimeSetListener {
    fun onTimeSet(timestamp: Long)

    fun onClear()
  }

  /**
   * Supplies 24 entries for the hour wheel. Each label is zero-padded to two digits and followed
   * by a localized suffix; for example, index 7 gives "07" plus the hour suffix.
   */
  private inner class HourAdapter(context: Context) : AbstractWheelTextAdapter(context) {

    init {
      setItemResource(R.layout.item_date_wheel);
      setItemTextResource(R.id.tv_item_text);
      setTextTypeface(Typeface.DEFAULT);
    }

    override fun getItemsCount(): Int {
      return 24
    }

    override fun getItemText(index: Int): CharSequence {
      return "" + (if (index < 10) "0" else "") + index.toString() + context.getString(R.string.text_space_hour)
    }

  }

  /**
   * Same as HourAdapter but with 60 entries and the minute suffix; index 5 gives "05" plus that
   * suffix.
   */
  private inner class MinuteAdapter(context: Context) : AbstractWheelTextAdapter(context) {

    init {
      setItemResource(R.layout.item_date_wheel);
      setItemTextResource(R.id.tv_item_text);
      setTextTypeface(Typeface.DEFAULT);
    }

    override fun getItemsCount(): Int {
      return 60
    }

    override fun getItemText(index: Int): CharSequence {
      return "" + (if (index < 10) "0" else "") + index.toString() + context.getString(R.string.text_space_minute)
    }

  }

  /**
   * Same as MinuteAdapter but with the second suffix.
   */
  private inner class SecondAdapter(context: Context) : AbstractWheelTextAdapter(context) {

    init {
      setItemResource(R.layout.item_date_wheel);
      setItemTextResource(R.id.tv_item_text);
      setTextTypeface(Typeface.DEFAULT);
    }

    override fun getItemsCount(): Int {
      return 60
    }

    override fun getItemText(index: Int): CharSequence {
      return "" + (if (index < 10) "0" else "") + index.toString() + context.getString(R.string.text_space_second)
    }

  }

  /**
   * Holds settings until build. setTimestamp(null), or never calling it, makes the wheels start at
   * the current time.
   */
  class Builder(private val mContext: Context) {
    private var listener: TimeSetListener? = null
    private var title: String? = null
    private var timestamp: Long? = null
    private var showClearButton = false

    fun setTitle(resId: Int): Builder {
      this.title = mContext.getString(resId)
      return this
    }

    fun setListener(listener: TimeSetListener): Builder {
      this.listener = listener
      return this
    }

    fun setTimestamp(timestamp: Long?): Builder {
      this.timestamp = timestamp
      return this
    }

    fun setShowClearButton(showClearButton: Boolean): Builder {
      this.showClearButton = showClearButton
      return this
    }

    /**
     * Every call creates a new dialog. The fields are assigned before initialize because
     * setupButtons reads title and showClearButton.
     */
    fun build(): Dialog {
      val dialog = HourMinuteSecondDialog(mContext, timestamp)
      dialog.title = title
      dialog.showClearButton = showClearButton
      if (listener != null) {
        dialog.setListener(listener!!)
      }
      dialog.initialize()
      return dialog
    }

  }
}
