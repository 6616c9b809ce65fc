/*
 * Shows a date picker dialog with year, month and day wheels, limited to a window of years around
 * the current date, and reports either the chosen date or a clear request through
 * DateSelectListener. The Builder gathers the options, and create() copies them onto a new dialog
 * before calling init(). init() inflates the layout, works out the starting selection and builds
 * each visible wheel. The selection is held twice, as calendar values and as wheel positions, and
 * helper methods translate between them because the first month and day offered depend on the
 * range bounds. When a scroll finishes on one wheel, the wheels below it are rebuilt in year,
 * month, day order so that their item counts and clamped values fit the new selection.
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
 * A non-null time sets the starting selection in the init block; null leaves init() to derive it
 * from the current date and yearOffset.
 */
class YearMonthDayDialog private constructor(private val context: Context, time: Long?) : Dialog(context) {

    class Builder(private val context: Context) {

        companion object {
            // Number of selectable years, centred on the current year
            private var yearRange = 100
        }

        private var selectedTime: Long? = null
        private var title: String? = null
        /**
         * This is the number of years subtracted from the current date when no selected time is
         * given; init() resets it to 0 if it is larger than the year span.
         */
        private var yearOffset: Int = 0
        private var monthHidden: Boolean = false
        private var dayHidden: Boolean = false
        private var clearVisible: Boolean = false
        /**
         * With yearRange 100, the bounds are the Builder's creation time minus 50 years and plus
         * 50 years, so the year wheel offers 101 years.
         */
        private val minCalendar: Calendar = Calendar.getInstance().apply {
            add(Calendar.YEAR, -yearRange / 2)
        }
        private val maxCalendar: Calendar = Calendar.getInstance().apply {
            add(Calendar.YEAR, yearRange / 2)
        }
        private var listener: YearMonthDayDialog.DateSelectListener? = null

        public fun setTitle(titleRes: Int): YearMonthDayDialog.Builder {
            title = context.getString(titleRes)
            return this
        }

        public fun setSelectedTime(time: Long?): YearMonthDayDialog.Builder {
            selectedTime = time
            return this
        }

        public fun setMonthHidden(hidden: Boolean): YearMonthDayDialog.Builder {
            monthHidden = hidden
            return this
        }

        public fun setDayHidden(hidden: Boolean): YearMonthDayDialog.Builder {
            dayHidden = hidden
            return this
        }

        public fun setClearVisible(visible: Boolean): YearMonthDayDialog.Builder {
            clearVisible = visible
            return this
        }


        public fun setListener(listener: YearMonthDayDialog.DateSelectListener): YearMonthDayDialog.Builder {
            this.listener = listener
            return this
        }

        /**
         * Every setting is copied before init() because init() reads the bounds, yearOffset, the
         * hidden flags, the title and clearVisible while it builds the wheels and buttons.
         */
        public fun create(): Dialog {
            var dialog: YearMonthDayDialog = YearMonthDayDialog(context, selectedTime)
            dialog.title = title
            dialog.setMinTime(minCalendar.timeInMillis)
            dialog.setMaxTime(maxCalendar.timeInMillis)
            dialog.yearOffset = yearOffset
            dialog.setMonthHidden(monthHidden)
            dialog.dayHidden = dayHidden
            dialog.clearVisible = clearVisible
            listener?.let {
                dialog.setListener(it)
            }
            dialog.init()
            return dialog
        }


    }

    /**
     * onDateSelected receives the chosen date at local midnight in epoch milliseconds, and onClear
     * comes from the clear button. Both are called just before the dialog dismisses.
     */
    interface DateSelectListener {
        fun onDateSelected(time: Long);
        fun onClear();
    }

    /**
     * The selected* fields hold calendar values, with the month zero-based as in Calendar.MONTH
     * and the day one-based. The *Index fields hold wheel positions, which are offset from those
     * values when the selection sits in the range's first year or first month.
     */
    private var selectedYear: Int = 0
    private var selectedMonth: Int = 0
    private var selectedDay: Int = 0
    private var yearIndex: Int = 0
    private var monthIndex: Int = 0
    private var dayIndex: Int = 0
    private var yearOffset: Int = 0
    private var monthHidden: Boolean = false
    private var dayHidden: Boolean = false
    private var clearVisible: Boolean = false
    private var title: String? = null
    private var listener: YearMonthDayDialog.DateSelectListener? = null
    private var initialCalendar: Calendar? = null
    private val minCalendar: Calendar = Calendar.getInstance()
    private val maxCalendar: Calendar = Calendar.getInstance()
    /**
     * This is created in init() from the current time, and only the confirm button fills in its
     * date fields.
     */
    private lateinit var selectedCalendar: Calendar
    private lateinit var titleView: TextView
    private lateinit var yearWheel: WheelVerticalView
    private lateinit var monthWheel: WheelVerticalView
    private lateinit var dayWheel: WheelVerticalView
    private lateinit var confirmButton: Button
    private lateinit var clearButton: Button
    /**
     * These exist only after setupMonthWheel or setupDayWheel has run, which is why the update
     * methods skip a hidden wheel.
     */
    private lateinit  var monthAdapter: MonthAdapter
    private lateinit  var dayAdapter: DayAdapter

    init {
        time?.let {
            initialCalendar = Calendar.getInstance().apply {
                timeInMillis = it
            }
        }
    }

    private fun setMinTime(time: Long) {
        minCalendar.timeInMillis = time
    }

    private fun setMaxTime(time: Long) {
        maxCalendar.timeInMillis = time
    }

    public fun setMonthHidden(hidden: Boolean) {
        monthHidden = hidden
    }

    public fun isMonthHidden(): Boolean {
        return monthHidden
    }

    private fun setListener(listener: YearMonthDayDialog.DateSelectListener) {
        this.listener = listener
    }

    /**
     * The month is zero-based; February gets 29 days when the year is divisible by 4, and any
     * month outside 0..11 throws.
     */
    private fun daysInMonth(year: Int, month: Int): Int {
        return when (month) {
            0, 2, 4, 6, 7, 9, 11 -> 31;
            1 -> if ((year % 4 == 0)) 29 else 28
            3, 5, 8, 10 -> 30;
            else -> throw IllegalArgumentException("Invalid Month");
        }
    }

    private fun Calendar.yearOf(): Int {
        return get(Calendar.YEAR)
    }

    private fun Calendar.monthOf(): Int {
        return get(Calendar.MONTH)
    }

    private fun Calendar.dayOf(): Int {
        return get(Calendar.DAY_OF_MONTH)
    }

    private fun init() {
        // Inflating first assigns the lateinit views that the wheel setup and bindListeners use.
        val view = inflateView()
        selectedCalendar = Calendar.getInstance()
        if (initialCalendar == null) {
            // Default to yearOffset years before now, unless the offset exceeds the selectable range
            initialCalendar = Calendar.getInstance().apply {
                // The default span is 100 years, so an offset of 120 falls back to 0 and the start
                // is today.
                if (yearOffset > maxCalendar.yearOf() - minCalendar.yearOf()) {
                    yearOffset = 0
                }
                set(Calendar.YEAR, yearOf() - yearOffset)
            }
        }
        initialCalendar!!.apply {
            selectedYear = yearOf()
            selectedMonth = monthOf()
            selectedDay = dayOf()
            // Example: with the range running from Y-50 to Y+50, a start date in year Y-10 puts
            // the year wheel at index 40.
            yearIndex = yearOf() - minCalendar.yearOf()
            // The index helpers read selectedYear, selectedMonth and selectedDay, so those must be
            // set before this.
            monthIndex = initialMonthIndex()
            dayIndex = initialDayIndex()
            setupYearWheel()
            if (!monthHidden) {
                setupMonthWheel()
            }
            if (!dayHidden) {
                setupDayWheel()
            }
            bindListeners()
        }
        // This window feature request must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
    }

    private fun getMinYear(): Int {
        return minCalendar.yearOf()
    }

    private fun isAtMinYear(): Boolean {
        return selectedYear == minCalendar.yearOf()
    }

    private fun isAtMaxYear(): Boolean {
        return selectedYear == maxCalendar.yearOf()
    }

    /**
     * This is true only in the range's first month, where the day wheel starts at minCalendar's
     * day instead of day 1.
     */
    private fun isAtMinMonth(): Boolean {
        return isAtMinYear()
                && selectedMonth == minCalendar.monthOf()
    }

    private fun isAtMaxMonth(): Boolean {
        return isAtMaxYear()
                && selectedMonth == maxCalendar.monthOf()
    }

    /**
     * Returns the calendar month shown at wheel position 0: minCalendar's month in the first year,
     * otherwise January (0).
     */
    private fun getMinMonthIndex(): Int {
        return if (isAtMinYear()) {
            minCalendar.monthOf()
        } else {
            0
        }
    }

    /**
     * Returns the zero-based offset of the first day on the day wheel: minCalendar's day minus 1
     * in the first month, otherwise 0.
     */
    private fun getMinDayIndex(): Int {
        return if (isAtMinMonth()) {
            minCalendar.dayOf() - 1
        } else {
            0
        }
    }

    /**
     * Example: if the range starts in month 3, a selectedMonth of 5 gives index 2, and a
     * selectedMonth of 1, which lies before the bound, gives index 0.
     */
    private fun initialMonthIndex(): Int {
        return if (isAtMinYear()) {
            Math.max(0, selectedMonth - getMinMonthIndex())
        } else {
            selectedMonth
        }
    }

    /**
     * Example: if the range starts on day 10 of this month, selectedDay 15 gives 15 - 9 - 1 = 5,
     * which dayAt(5) maps back to 15; in any other month, day 15 is index 14.
     */
    private fun initialDayIndex(): Int {
        return if (isAtMinMonth()) {
            Math.max(0, selectedDay - getMinDayIndex() - 1)
        } else {
            selectedDay - 1
        }
    }

    /**
     * After a year change, this moves the month into range: in the first year it raises a month
     * earlier than minCalendar's, and in the last year it lowers a month later than maxCalendar's.
     */
    private fun setSelectedMonth(month: Int) {
        selectedMonth = if (isAtMinYear()) {
            val minMonth = minCalendar.monthOf()
            (if (month < minMonth) {
                minMonth
            } else {
                month
            })
        } else if (isAtMaxYear()) {
            val maxMonth = maxCalendar.monthOf()
            (if (month > maxMonth) {
                maxMonth
            } else {
                month
            })
        } else {
            month
        }
    }

    /**
     * Clamps the day in the boundary months against the minimum or maximum day, and in every month
     * to the number of days in that month.
     */
    private fun setSelectedDay(day: Int) {
        selectedDay = if (isAtMinMonth()) {
            val minDay = minCalendar.dayOf()
            (if (day < minDay) {
                minDay
            } else {
                day
            })
        } else if (isAtMaxMonth()) {
            val maxDay = maxCalendar.dayOf()
            (if (day > maxDay) {
                maxDay
            } else {
                day
            })
        } else {
            day
        }
        // Example: day 31 carried into February of a year not divisible by 4 becomes 28.
        selectedDay = Math.min(selectedDay, daysInMonth(selectedYear, selectedMonth))
    }


    private fun setupYearWheel() {
        val yearAdapter = YearAdapter(context)
        yearWheel.apply {
            setViewAdapter(yearAdapter)
            currentItem = yearIndex
            addScrollingListener(object : OnWheelScrollListener {
                override fun onScrollingStarted(wheel: AbstractWheel) {

                }

                override fun onScrollingFinished(wheel: AbstractWheel) {
                    yearIndex = wheel.currentItem
                    // Position 0 is the minimum year, so adding getMinYear() to the index gives
                    // the calendar year.
                    selectedYear = yearIndex + getMinYear()
                    // The month must be updated before the day, because the day adapter is built
                    // from selectedMonth, which updateMonthWheel may clamp for the new year.
                    updateMonthWheel()
                    updateDayWheel()
                }
            })
        }
    }

    private fun setupMonthWheel() {
        monthAdapter = MonthAdapter(context)
        monthWheel.apply {
            setVisibility(View.VISIBLE)
            setViewAdapter(monthAdapter)
            currentItem = monthIndex
            setCyclic(true)
            addScrollingListener(object : OnWheelScrollListener {
                override fun onScrollingStarted(wheel: AbstractWheel) {
                }

                override fun onScrollingFinished(wheel: AbstractWheel) {
                    monthIndex = wheel.currentItem
                    // monthAt adds the first-month offset, so in the range's first year index 0
                    // means minCalendar's month, not January.
                    selectedMonth = monthAdapter.monthAt(monthIndex)
                    // The new month changes the day count and may need the day clamped, so the day
                    // wheel is rebuilt.
                    updateDayWheel()
                }
            })
        }
    }

    private fun setupDayWheel() {
        dayAdapter = DayAdapter(context)
        dayWheel.apply {
            setVisibility(View.VISIBLE)
            setViewAdapter(DayAdapter(context))
            currentItem = dayIndex
            setCyclic(true)
            addScrollingListener(object : OnWheelScrollListener {
                override fun onScrollingStarted(wheel: AbstractWheel) {
                }

                override fun onScrollingFinished(wheel: AbstractWheel) {
                    dayIndex = wheel.currentItem
                    // dayAt turns the wheel position into a one-based day, adding the first-day
                    // offset in the range's first month.
                    selectedDay = dayAdapter.dayAt(dayIndex)
                }
            })
        }
    }

    /**
     * Each adapter fixes its item count when it is constructed, so a changed year needs a new
     * adapter; the index is then recomputed from the clamped month.
     */
    private fun updateMonthWheel(): Unit {
        if (!monthHidden) {
            setSelectedMonth(selectedMonth)
            monthAdapter = MonthAdapter(context)
            monthWheel.setViewAdapter(monthAdapter);
            monthIndex = initialMonthIndex()
            monthWheel.currentItem = monthIndex
        }
    }

    /**
     * This is rebuilt after any year or month change because the day count and the first offered
     * day depend on both.
     */
    private fun updateDayWheel(): Unit {
        if (!dayHidden) {
            setSelectedDay(selectedDay)
            dayAdapter = DayAdapter(context)
            dayWheel.setViewAdapter(dayAdapter);
            dayIndex = initialDayIndex()
            dayWheel.currentItem = dayIndex
        }
    }


    private fun inflateView(): View {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_year_month_day, null)
        titleView = view.findViewById(R.id.tv_title) as TextView
        confirmButton = view.findViewById(R.id.btn_confirm) as Button
        clearButton = view.findViewById(R.id.btn_clear) as Button
        dayWheel = view.findViewById(R.id.day_wheel) as WheelVerticalView
        monthWheel = view.findViewById(R.id.month_wheel) as WheelVerticalView
        yearWheel = view.findViewById(R.id.year_wheel) as WheelVerticalView
        return view
    }

    private fun bindListeners() {
        confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A hidden wheel never updates the selection, so the date falls back to January
                // and day 1; with both wheels hidden, the result is January 1 of the chosen year.
                if (isMonthHidden()) {
                    selectedMonth = 0
                }
                if (dayHidden) {
                    selectedDay = 1
                }
                selectedCalendar.set(selectedYear, selectedMonth, selectedDay, 0, 0, 0)
                // Truncate to whole seconds
                val time = selectedCalendar.timeInMillis / 1000 * 1000
                listener?.onDateSelected(time)
                dismiss()
            }

        })
        clearButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onClear()
                dismiss()
            }

        })
        // This only ever shows the button; when clearVisible is false, the layout's own visibility
        // is left as it is.
        if (clearVisible) {
            clearButton.visibility = View.VISIBLE
        }
        titleView.text = title
    }

    /**
     * In the first year of the range, only months from minCalendar's onward are offered; in the
     * last year, only months up to maxCalendar's; otherwise all 12. Example: a range starting in
     * month 8 gives 4 items there, labelled 9 to 12 because labels are one-based.
     */
    private inner class MonthAdapter(context: Context) : AbstractWheelTextAdapter(context) {


        private val monthCount = 12
        private val itemCount: Int

        init {
            itemCount = when {
                isAtMinYear() -> monthCount - minCalendar.monthOf()
                isAtMaxYear() -> maxCalendar.monthOf() + 1
                else -> monthCount
            }
            setItemResource(R.layout.item_date_wheel)
            setItemTextResource(R.id.tv_item_text)
            setTextTypeface(Typeface.DEFAULT)
        }


        override fun getItemsCount(): Int {
            return itemCount
        }

        override fun getItemText(index: Int): CharSequence {
            return (monthAt(index) + 1).toString() + this@YearMonthDayDialog.context.getString(R.string.text_space_month)
        }

        fun monthAt(index: Int): Int {
            return getMinMonthIndex() + index
        }
    }

    /**
     * Example: in a 31-day first month with minCalendar's day 10, itemCount is 31 - 10 + 1 = 22,
     * labelled 10 to 31; in the last month, the wheel stops at maxCalendar's day.
     */
    private inner class DayAdapter(context: Context) : AbstractWheelTextAdapter(context) {
        private val itemCount: Int

        init {
            itemCount = when {
                isAtMinMonth() -> daysInMonth(selectedYear, selectedMonth) - minCalendar.dayOf() + 1
                isAtMaxMonth() -> maxCalendar.dayOf()
                else -> daysInMonth(selectedYear, selectedMonth)
            }
            setItemResource(R.layout.item_date_wheel)
            setItemTextResource(R.id.tv_item_text)
            setTextTypeface(Typeface.DEFAULT)
        }


        override fun getItemsCount(): Int {
            return itemCount
        }

        override fun getItemText(index: Int): CharSequence {
            return dayAt(index).toString() + this@YearMonthDayDialog.context.getString(R.string.text_space_day)
        }

        fun dayAt(index: Int): Int {
            return getMinDayIndex() + index + 1
        }
    }

    /**
     * The two init blocks run in order. itemCount is the inclusive year span, 101 with the default
     * range, and labels count up from the minimum year.
     */
    private inner class YearAdapter(context: Context) : AbstractWheelTextAdapter(context) {
        init {
            setItemResource(R.layout.item_date_wheel)
            setItemTextResource(R.id.tv_item_text)
            setTextTypeface(Typeface.DEFAULT)
        }

        private val itemCount: Int

        init {
            itemCount = maxCalendar.yearOf() - minCalendar.yearOf() + 1
        }

        override fun getItemsCount(): Int {
            return itemCount
        }

        override fun getItemText(index: Int): CharSequence {
            return (minCalendar.yearOf() + index).toString() + this@YearMonthDayDialog.context.getString(R.string.text_space_year);
        }

    }

}
