/*
 * Drives a form-filling screen as both RecyclerView adapter and presenter. handleIntent must run
 * first: it sets the lateinit action and either formId (create) or instanceId (edit), which start,
 * loadForm and refreshItems read. start fetches an empty or existing instance through FormService,
 * keeps its fields as the shared working copy, and refreshItems flattens them into FormItem rows
 * whose numeric types onCreateViewHolder maps to holders. Click handlers record currentField and
 * currentIndex; later result callbacks write into that value in place and notify only its row.
 * loadForm validates every value before creating or updating, and onDestroy compares the fields
 * against a snapshot taken at load.
 */
package com.cynefen.up.form

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.data.entity.Certificate
import com.cynefen.up.data.entity.Major
import com.cynefen.up.data.entity.Region
import com.cynefen.up.data.entity.Skill
import com.cynefen.up.data.entity.University
import com.cynefen.up.data.entity.form.Field
import com.cynefen.up.data.entity.form.Form
import com.cynefen.up.data.entity.form.validateError
import com.cynefen.up.data.source.FormService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo

class FormInstanceAdapter(private val context: Context, private val view: FormContract.FormView, private val formService: FormService, private val lifeCycleProvider: LifecycleProvider) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FormContract.FormPresenter {

    /**
     * Rows shown by the list, rebuilt by refreshItems; each row carries a view type, the index of
     * the value it shows, and its Field.
     */
    private val items: MutableList<FormItem> = mutableListOf()
    /**
     * Working copy of the instance's fields; user edits change these objects in place, and
     * loadForm and onDestroy read them back.
     */
    private val fields: MutableList<Field> = mutableListOf()
    private lateinit var formId: String
    private lateinit var instanceId: String
    private lateinit var action: String
    private var form: Form? = null
    /**
     * Set by every click handler and read with !! by the result callbacks, so a click must come
     * before any callback that uses it.
     */
    private var currentIndex: Int? = null
    private var currentField: Field? = null
    /**
     * Id-value string captured when the instance loads; it stays null until then, and onDestroy
     * uses it to detect edits.
     */
    private var originalIdValues: String? = null
    /**
     * Range flags are only set by onDateFieldClicked, and they decide which part of a value
     * onIdSelected writes.
     */
    private var rangeStartFlag: Boolean? = null
    private var rangeEndFlag: Boolean? = null

    /**
     * Validates every value of every field, and range fields on both their start and end. A label
     * gets a 1-based suffix only when the field has more than one value. For example, a field
     * labelled L with two values and one error on its second value gives "L(2): error", while the
     * same field with one value gives "L: error".
     */
    private fun collectValidationErrors(fields: List<Field>): List<String> {
        val errors: MutableList<String> = arrayListOf()
        fields.forEach {
            field ->
            field.values.forEachIndexed {
                index, value ->
                if (field.isRangeField) {
                    val errorsRangeStart = field.validateError(value.valueStart, context)
                    errorsRangeStart.forEach {
                        error ->
                        if (field.values.size == 1) {
                            errors.add(field.labelStart() + ": " + error)
                        } else {
                            errors.add(field.labelStart() + "(${index + 1}): " + error)
                        }

                    }
                    val errorsRangeEnd = field.validateError(value.valueEnd, context)
                    errorsRangeEnd.forEach {
                        error ->
                        if (field.values.size == 1) {
                            errors.add(field.labelEnd() + ": " + error)
                        } else {
                            errors.add(field.labelEnd() + "(${index + 1}): " + error)
                        }

                    }
                } else {
                    val errorFields = field.validateError(value.value, context)
                    errorFields.forEach {
                        error ->
                        if (field.values.size == 1) {
                            errors.add(field.label + ": " + error)
                        } else {
                            errors.add(field.label + "(${index + 1}): " + error)
                        }

                    }
                }

            }
        }
        return errors
    }

    /**
     * Picks the view type from the field type, and for date, number and text fields also from the
     * range or line-count flag. Unknown types get the label row 666 only if validForDisplay, and
     * are otherwise skipped. A null position appends the row; any other position inserts it there
     * and shifts later rows.
     */
    private fun addFieldItem(field: Field, index: Int, position: Int? = null) {
        val item: FormItem? = when (field.type) {
            "date" -> if (field.dateRange) FormItem(8002, index, field) else FormItem(5000, index, field)
            "uuuuuundefined" -> FormItem(2000, index, field)
            "region" -> FormItem(4001, index, field)
            "company" -> FormItem(9000, index, field)
            "major" -> FormItem(10000, index, field)
            "skill" -> FormItem(12000, index, field)
            "certificate" -> FormItem(11000, index, field)
            "select" -> FormItem(3000, index, field)
            "university" -> FormItem(7000, index, field)
            "number" -> if (field.numberRange) FormItem(8001, index, field) else FormItem(1000, index, field)
            "text" -> if (field.textLines == 1) FormItem(1000, index, field) else FormItem(1001, index, field)
            else -> if (field.validForDisplay()) FormItem(666, index, field) else null
        }
        if (item != null) {
            if (position != null) {
                items.add(position, item)
            } else {
                items.add(item)
            }
        }

    }

    /**
     * Rebuilds all rows from scratch: a divider (200), one row per value of each displayable
     * field, then a delete row (6000) in edit mode. A field with three values yields rows with
     * index 0, 1 and 2. The whole list is notified because every position may shift.
     */
    private fun refreshItems() {
        items.clear()
        items.add(FormItem(200))
        fields.filter { it.validForDisplay() }.forEach { field ->
            field.values.forEachIndexed {
                index, v ->
                addFieldItem(field, index)
            }
        }
        if (action == "FormInstanceActivity.ACTION_EDIT") {
            addDeleteItem()
        }
        notifyDataSetChanged()
    }

    private fun addDeleteItem() {
        items.add(FormItem(6000))
    }

    override fun loadForm() {
        // No request is sent while any value fails validation; all errors are shown together, one
        // per line.
        val validationErrors = collectValidationErrors(fields)
        if (validationErrors.isNotEmpty()) {
            view.showToast(validationErrors.joinToString(separator = "\n"))
            return
        }
        view.setProgress(true)
        // Create mode posts against formId, and edit mode updates instanceId; both paths turn
        // progress off and then show the returned form.
        if (action == "FormInstanceActivity.ACTION_CREATE") {
            formService.createFormInstance(formId, fields).subscribeOnIo().observeOnMainThread().bindLifecycle(lifeCycleProvider).subscribe({
                response ->
                view.setProgress(false)
                view.showForm(response.form, response.instance)
            }, {
                throwable ->
                view.setProgress(false)
                view.toastMessage(throwable.process(context))
            })
        } else {
            formService.updateFormInstance(instanceId, fields).subscribeOnIo().observeOnMainThread().bindLifecycle(lifeCycleProvider).subscribe({
                response ->
                view.setProgress(false)
                view.showForm(response.form, response.instance)
            }, {
                throwable ->
                view.setProgress(false)
                view.toastMessage(throwable.process(context))
            })
        }
    }

    override fun start() {
        // Create mode asks for a blank instance of formId, and edit mode loads instanceId.
        val observable = if (action == "FormInstanceActivity.ACTION_CREATE") {
            formService.getEmptyFormInstance(formId)
        } else {
            formService.getFormInstance(instanceId)
        }
        view.setProgress(true)
        // Work runs on the IO scheduler and results arrive on the main thread, bound to the
        // lifecycle provider.
        observable.subscribeOnIo().observeOnMainThread().bindLifecycle(lifeCycleProvider).apply {
            this.subscribe({
                response ->
                view.setProgress(false)
                // The divider added here is removed when refreshItems clears the list and adds its
                // own; it stays only when the response has no instance.
                items.add(FormItem(200))
                response.form?.let {
                    form = it
                    view.setTitle(it.name.orEmpty())
                }
                response.instance?.let {
                    fields.addAll(it.fields)
                    // The snapshot is taken before any edit, so onDestroy can compare against the
                    // loaded state.
                    originalIdValues = formService.toIdValueString(it.fields)
                    refreshItems()
                }
            }, {
                throwable ->
                view.setProgress(false)
                view.toastMessage(throwable.process(context))
            })
        }
    }

    override fun pause() {

    }

    override fun stop() {

    }

    override fun onFieldClicked(field: Field, index: Int) {
        currentField = field
        currentIndex = index

        view.showField(field)
    }

    /**
     * Like the other click handlers, this records the target value so later callbacks know where
     * to write.
     */
    override fun onCheckboxChanged(field: Field, index: Int) {
        currentField = field
        currentIndex = index
        view.setLoading(field.regionLeafOnly)
    }

    override fun onTextFieldChanged(field: Field, index: Int) {
        currentField = field
        currentIndex = index
        view.setSaving(field.majorLeafOnly)
    }

    override fun onResume() {
        view.setProgress(true)
        // Reads instanceId, which only the edit action sets; in create mode the lateinit read
        // throws UninitializedPropertyAccessException.
        formService.deleteFormInstance(instanceId).subscribeOnIo().observeOnMainThread().bindLifecycle(lifeCycleProvider).apply {
            this.subscribe({
                response ->
                view.setProgress(false)
                view.showFormTitle(response.form, instanceId)
            }, {
                throwable ->
                view.setProgress(false)
                view.toastMessage(throwable.process(context))
            })
        }
    }

    override fun onRefresh() {
        val formName = form?.name.orEmpty()
        view.showError(formName)
    }

    override fun onListFieldClicked(field: Field, index: Int) {
        currentField = field
        currentIndex = index
        view.hideContent()
    }

    override fun onCancel() {
        // Does nothing without a prior click. refreshItems rebuilds every row because the number
        // of values, and so of rows, can change.
        currentField?.let {
            it.addEmptyValue()
            refreshItems()
        }
    }

    override fun onChoiceFieldClicked(field: Field, index: Int) {
        currentField = field
        currentIndex = index
        view.finishForm()
    }

    override fun onEditFieldClicked(field: Field, index: Int) {
        currentField = field
        currentIndex = index
        view.hideRetry()
    }

    override fun onClearForm() {
        view.finish()
    }

    override fun onDestroy() {
        // Leaving without a loaded snapshot, or with unchanged values, finishes directly;
        // otherwise showContent is called instead.
        val idValues = formService.toIdValueString(fields)
        if (originalIdValues != null && idValues != originalIdValues) {
            view.showContent()
        } else {
            view.finish()
        }
    }

    override fun onSubmit() {
        currentField?.let {
            // currentIndex!! throws if no click has set it, even when currentField is set.
            it.clearValueAt(currentIndex!!)
            refreshItems()
        }
    }

    override fun onDialogFieldClicked(field: Field, index: Int) {
        currentField = field
        currentIndex = index
        // A range field's title joins its start and end labels; other fields use the label, or an
        // empty string when it is missing.
        val title: String
        if (field.isRangeField) {
            title = context.getString(R.string.text_placeholder_and_placeholder, field.labelStart(), field.labelEnd())
        } else {
            title = field.label.orEmpty()
        }
        // removeAble is true when the value string is non-empty; the last argument is true only
        // when the field holds more than one value.
        val removeAble = field.values[index].value.isNotEmpty()
        if (field.values.size == 1) {
            view.showOperationDialog(title, true, removeAble, false)
        } else {
            view.showOperationDialog(title, true, removeAble, true)

        }
    }

    override fun onSave() {
        currentField?.let {
            // Removing a value shifts the indices of the values after it, so all rows are rebuilt
            // instead of notifying one row.
            it.removeValueAt(currentIndex!!)
            refreshItems()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Several types share the item_form_instance_select layout, and 1000 and 9000 both use
     * TextFormHolder. A type not listed returns null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // view types are the ones assigned in addFieldItem, addDeleteItem and start
        when (viewType) {
            1000 -> return TextFormHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_form_instance_text, parent, false), this)
            1001 -> return CareerFieldHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_form_instance_multiline_text, parent, false), this)
            2000 -> return BooleanFieldHolder(LayoutInflater.from(parent.context).
                    inflate(R.layout.item_form_instance_boolean, parent, false), this)
            3000 -> return SelectFormHolder(LayoutInflater.from(parent.context).
                    inflate(R.layout.item_form_instance_select, parent, false), this)
            4001 -> return ActionFormHolder(LayoutInflater.from(parent.context).
                    inflate(R.layout.item_form_instance_select, parent, false), this)
            5000 -> return DatePickerCareerInfoHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_form_instance_select, parent, false), this)
            6000 -> return DeleteFormViewHolder(LayoutInflater.from(parent.context).
                    inflate(R.layout.item_form_instance_delete, parent, false), context, this)
            200 -> return DividerViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_profile_divider_1, parent, false))
            10000 -> return FieldHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_form_instance_select, parent, false), this)
            7000 -> return PickedFormHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_form_instance_select, parent, false), this)
            9000 -> return TextFormHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_form_instance_text, parent, false), this)
            11000 -> return DefaultCareerInfoHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_form_instance_select, parent, false), this)
            12000 -> return PickerFormHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_form_instance_select, parent, false), this)
            8001 -> return RangeFormHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_form_instance_text_range, parent, false), this)
            8002 -> return DateRangeCareerInfoHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_form_instance_select_range, parent, false), this)
            666 -> return LabelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_form_instance_unknown, parent, false))
            else -> return null
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Field rows get their Field and value index, and the delete row gets the loaded form; the
        // divider needs no binding. The cast assumes every field row stores a Field in data.
        if (holder is FormFieldViewHolder) {
            holder.bindField(items[position].data as Field, items[position].index)
        } else if (holder is LabelViewHolder) {
            holder.bind(items[position].data as Field)
        } else if (holder is DeleteFormViewHolder) {
            holder.bindForm(form)
        }
    }


    override fun onTextChanged(name: String) {
        currentField?.let { field ->
            field.values[currentIndex!!].value = name
            // Each callback finds its row by view type, field id and value index, so the type
            // searched must match what addFieldItem assigns, here 1001 for multi-line text.
            val pos = items.indexOfFirst { it.type == 1001 && (it.data as Field).id == field.id && it.index == currentIndex }
            notifyItemChanged(pos)
        }

    }

    override fun addCertificate(certificate: Certificate) {
        currentField?.let { field ->
            field.values[currentIndex!!].apply {
                this.value = certificate.id.orEmpty()
                this.label = certificate.name.orEmpty()
            }
            // Certificate fields are given type 11000 by addFieldItem; the id becomes the stored
            // value and the name the shown label, with missing parts as empty strings.
            val pos = items.indexOfFirst { it.type == 11000 && (it.data as Field).id == field.id && it.index == currentIndex }

            notifyItemChanged(pos)
        }
    }

    override fun addUniversity(university: University) {
        currentField?.let { field ->
            field.values[currentIndex!!].apply {
                this.value = university.id.orEmpty()
                this.label = university.name.orEmpty()
            }
            // University fields use type 7000.
            val pos = items.indexOfFirst { it.type == 7000 && (it.data as Field).id == field.id && it.index == currentIndex }

            notifyItemChanged(pos)
        }
    }

    override fun addMajor(major: Major) {
        currentField?.let { field ->
            field.values[currentIndex!!].apply {
                this.value = major.id.orEmpty()
                this.label = major.name.orEmpty()
            }
            // Major fields use type 10000.
            val pos = items.indexOfFirst { it.type == 10000 && (it.data as Field).id == field.id && it.index == currentIndex }

            notifyItemChanged(pos)
        }
    }

    override fun onDateFieldClicked(field: Field, index: Int, rangeStart: Boolean?, rangeEnd: Boolean?) {
        currentField = field
        currentIndex = index
        rangeStartFlag = rangeStart
        rangeEndFlag = rangeEnd
        // Any dateType other than these four only records the click state.
        when (field.dateType) {
            "year_month_day" -> view.hideEmpty()
            "year" -> view.hideDialog()
            "year_month" -> view.showEmpty()
            "hour_minute_second" -> view.showRetry()
        }
    }

    override fun onCareerFieldClicked(field: Field, index: Int) {
        currentField = field
        currentIndex = index
        // A missing textMax is passed as -1.
        view.showDatePicker(field.values[currentIndex!!].value, field.hint.orEmpty(), field.label.orEmpty(), field.textLines,
                field.textMin, field.textMax ?: -1)
    }

    override fun onIdSelected(id: Long?) {
        currentField?.let { field ->

            if (rangeStartFlag == null && rangeEndFlag == null) {
                field.values[currentIndex!!].value = id?.toString().orEmpty()
                field.values[currentIndex!!].label = field.getDateTextByValue(id?.toString())

                val pos = items.indexOfFirst { it.type == 5000 && (it.data as Field).id == field.id && it.index == currentIndex }
                notifyItemChanged(pos)
            } else {
                // When both flags are true, only the start is written. Either part refreshes the
                // range row type 8002.
                if (rangeStartFlag == true) {
                    field.values[currentIndex!!].valueStart = id?.toString().orEmpty()
                    field.values[currentIndex!!].labelStart = field.getDateTextByValue(id?.toString())

                } else if (rangeEndFlag == true) {
                    field.values[currentIndex!!].valueEnd = id?.toString().orEmpty()
                    field.values[currentIndex!!].labelEnd = field.getDateTextByValue(id?.toString())
                }

                val pos = items.indexOfFirst { it.type == 8002 && (it.data as Field).id == field.id && it.index == currentIndex }
                notifyItemChanged(pos)
            }
        }
    }

    override fun selectTab(index: Int) {
        currentField?.let { field ->
            val value: Field.Value
            value = field.values[currentIndex!!]
            // index selects from the field's select options; select must be present and index in
            // range, or this throws.
            val select = field.select!!.options[index]
            value.value = select.value.orEmpty()
            value.label = select.label.orEmpty()
            val pos = items.indexOfFirst { it.type == 3000 && (it.data as Field).id == field.id && it.index == currentIndex }
            notifyItemChanged(pos)
        }
    }

    override fun addSkill(skill: Skill) {
        currentField?.let { field ->
            field.values[currentIndex!!].apply {
                this.value = skill.id.orEmpty()
                this.label = skill.name.orEmpty()
            }

            // Skill fields use type 12000.
            val pos = items.indexOfFirst { it.type == 12000 && (it.data as Field).id == field.id && it.index == currentIndex }
            notifyItemChanged(pos)
        }
    }

    override fun addRegion(region: Region) {
        currentField?.let { field ->
            field.values[currentIndex!!].apply {
                this.value = region.id.orEmpty()
                this.label = region.name.orEmpty()
            }

            // Region fields use type 4001.
            val pos = items.indexOfFirst { it.type == 4001 && (it.data as Field).id == field.id && it.index == currentIndex }
            notifyItemChanged(pos)
        }
    }

    override fun handleIntent(intent: Intent) {
        // Must run before start, loadForm or refreshItems, which read the lateinit fields set
        // here. A missing extra falls back to a fixed string, and any other action throws
        // IllegalArgumentException.
        action = intent.action
        when (action) {
            "FormInstanceActivity.ACTION_CREATE" -> formId = intent.getStringExtra("FormInstanceActivity.EXTRA_FORM_ID") ?: "dummy"
            "FormInstanceActivity.ACTION_EDIT" -> instanceId = intent.getStringExtra("FormInstanceActivity.EXTRA_INSTANCE_ID") ?: "dummy"
            else -> throw IllegalArgumentException("form instance action error")
        }
    }

}
