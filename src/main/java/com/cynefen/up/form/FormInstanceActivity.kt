/*
 * Hosts a form-instance screen whose list is drawn by the injected presenter, which also serves as
 * the RecyclerView adapter. It turns each presenter callback into a dialog, a picker or the launch
 * of another selection activity. onCreate fills the injector first, then sets up the list, then
 * hands the launching Intent to the presenter and starts it. Results from launched activities
 * return through onActivityResult, are keyed by request code and are forwarded to a matching
 * presenter method. Dialog choices are routed back the same way, and two methods end the screen by
 * setting a result Intent and finishing.
 */
package com.cynefen.up.form

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import butterknife.bindView
import com.cynefen.up.R
import com.cynefen.up.certificate.SelectCertificateActivity
import com.cynefen.up.data.entity.Certificate
import com.cynefen.up.data.entity.Major
import com.cynefen.up.data.entity.Region
import com.cynefen.up.data.entity.Skill
import com.cynefen.up.data.entity.University
import com.cynefen.up.data.entity.form.Field
import com.cynefen.up.data.entity.form.Form
import com.cynefen.up.data.entity.form.FormInstance
import com.cynefen.up.data.entity.form.Select
import com.cynefen.up.major.SelectMajorActivity
import com.cynefen.up.region.SelectRegionActivity
import com.cynefen.up.skill.SelectSkillActivity
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.ui.widget.AppAlertDialog
import com.cynefen.up.ui.widget.HourMinuteSecondDialog
import com.cynefen.up.ui.widget.ListDialog
import com.cynefen.up.ui.widget.YearMonthDayDialog
import com.cynefen.up.university.SelectUniversityActivity
import com.cynefen.up.util2.ExpiryChecker
import com.cynefen.up.util2.SystemUtils
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

/**
 * Implements FormView so the presenter can drive this screen; the injector field satisfies
 * KodeinInjectedBase and is filled in initModules.
 */
class FormInstanceActivity : BaseActivity(), KodeinInjectedBase, FormContract.FormView {

    override val injector: KodeinInjector = KodeinInjector()
    /**
     * Statistics page name, read from resources on first access; getStatPageName2 returns the same
     * value.
     */
    override val statPageName: String by lazy {
        getString(R.string.stat_page_form_instance)
    }

    /**
     * Bound lazily to the view with id rv_content, so it can only be used after setContentView in
     * onCreate.
     */
    private val recyclerView: RecyclerView by bindView(R.id.rv_content)
    // Presenter resolved lazily from the injector by its generic type
    private val presenter: FormContract.FormPresenter by injector.typed.instance(
            object : TypeReference<FormContract.FormPresenter>() {}, null)
    /**
     * Last scroll state seen by the listener in setupRecyclerView; it starts idle so the first
     * drag counts as a change from idle.
     */
    private var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Holds only the alert created by showToast so that onDestroy can dismiss it; a newer alert
     * replaces the reference to an older one.
     */
    private var dialog: Dialog? = null

    /**
     * Lists the field's select options by label, and the tapped index, which follows option order,
     * goes to presenter.selectTab. The field must carry a select or the !! throws, and options
     * without a label show as empty rows.
     */
    override fun showField(field: Field) {
        val select: Select = field.select!!
        val items: Array<String> = select.options.
                map { option ->
                    option.label ?: ""
                }.
                toTypedArray()
        ListDialog.Builder(this).
                setItems(items, DialogInterface.OnClickListener { dialog, which ->
                    presenter.selectTab(which)
                }).
                create().
                show()
    }

    /**
     * Returns the form and its instance to the caller as RESULT_OK and closes; both must implement
     * Parcelable or the casts throw.
     */
    override fun showForm(form: Form, formInstance: FormInstance) {
        val intent = Intent()
        intent.putExtra("FormInstanceActivity.EXTRA_FORM", form as Parcelable)
        intent.putExtra("FormInstanceActivity.EXTRA_FORM_INSTANCE", formInstance as Parcelable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Same hand-back as showForm but with result code 128 and the instance id instead of the whole
     * instance, so the caller can tell the two outcomes apart by resultCode.
     */
    override fun showFormTitle(form: Form, instanceId: String) {
        val intent = Intent()
        intent.putExtra("FormInstanceActivity.EXTRA_FORM", form as Parcelable)
        intent.putExtra("FormInstanceActivity.EXTRA_INSTANCE_ID", instanceId)
        setResult(128, intent)
        finish()
    }

    /**
     * Asks the user to confirm deleting the instance named by title; the callback calls
     * presenter.onResume, and which button reaches it is decided by showConfirmDialog.
     */
    override fun showError(title: String) {
        val msg: String = getString(R.string.text_do_you_confirm_deleting_form_instance_with_placeholder, title)
        showConfirmDialog(
                content = msg,
                positiveBtnText = getString(R.string.text_confirm),
                negativeBtnText = getString(R.string.text_cancel),
                callback = DialogInterface.OnClickListener { dialog, which ->
                    presenter.onResume()
                }
        )
    }

    /**
     * Opens the multi-line text input screen, prefilled with text, hint and field label plus line
     * and length limits, under request code 7864; onActivityResult passes the edited text to
     * presenter.onTextChanged.
     */
    override fun showDatePicker(text: String, hint: String, fieldLabel: String, minLines: Int, maxLines: Int, maxLength: Int) {
        intentFor<MultiLineTextInputActivity>(
                "MultiLineTextInputActivity.EXTRA_TEXT" to text,
                "MultiLineTextInputActivity.EXTRA_HINT" to hint,
                "MultiLineTextInputActivity.EXTRA_FIELD_LABEL" to fieldLabel,
                "MultiLineTextInputActivity.EXTRA_TEXT_LINES" to minLines,
                "MultiLineTextInputActivity.EXTRA_TEXT_MIN" to maxLines,
                "MultiLineTextInputActivity.EXTRA_TEXT_MAX" to maxLength
        ).apply {
            action = "MultiLineTextInputActivity.ACTION_INPUT"
        }.run {
            startActivityForResult(this, 7864)
        }
    }

    override fun showOperationDialog(fieldLabel: String, addVisible: Boolean, clearVisible: Boolean, deleteVisible: Boolean) {
        // Nothing is shown when all three operations are hidden, since the list would be empty.
        if (addVisible || clearVisible || deleteVisible) {
            // Only visible operations are added, so row positions shift: with add hidden and clear
            // and delete visible, the list is [clear, delete] and tapping index 1 reaches the
            // delete branch.
            val operationItems: MutableList<String> = mutableListOf()
            if (addVisible) {
                operationItems.add(getString(R.string.text_add_field, fieldLabel))
            }
            if (clearVisible) {
                operationItems.add(getString(R.string.text_clear_field))
            }
            if (deleteVisible) {
                operationItems.add(getString(R.string.text_delete_field))
            }
            ListDialog.Builder(this)
                    .setItems(operationItems.toTypedArray(), DialogInterface.OnClickListener { dialog, which ->
                        val operation: String = operationItems[which]
                        // The tapped row is matched by its label text, rebuilt with the same
                        // arguments so it compares equal; add calls onCancel, clear calls
                        // onSubmit, delete calls onSave.
                        when (operation) {
                            getString(R.string.text_add_field, fieldLabel) -> {
                                presenter.onCancel()
                            }
                            getString(R.string.text_clear_field) -> {
                                presenter.onSubmit()
                            }
                            getString(R.string.text_delete_field) -> {
                                presenter.onSave()
                            }
                        }
                    })
                    .create()
                    .show()
        }
    }

    override fun showToast(errorMsg: String) {
        // Kept in the field so onDestroy can dismiss it if the activity goes away while it is
        // showing.
        dialog = AppAlertDialog.AppAlertDialogBuilder(this)
                .setMessage(errorMsg)
                .setPositiveButton(getString(R.string.text_confirm), DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                })
                .create()
        // The message view is looked up after show() and set to 14sp; it must be a TextView with
        // id android.R.id.message or the cast throws.
        dialog!!.show()
        (dialog!!.findViewById(android.R.id.message) as TextView).textSize = 14F
    }

    /**
     * Launches region selection under request code 2202 and passes whether only leaf regions may
     * be picked; the choice comes back to presenter.addRegion.
     */
    override fun setLoading(leafOnly: Boolean) {
        startActivityForResult<SelectRegionActivity>(2202,
                "SelectRegionActivity.EXTRA_LEAF_ONLY" to leafOnly)
    }

    /**
     * Launches major selection under request code 2203 with the same leaf-only flag; the choice
     * comes back to presenter.addMajor.
     */
    override fun setSaving(leafOnly: Boolean) {
        startActivityForResult<SelectMajorActivity>(2203,
                "SelectMajorActivity.EXTRA_LEAF_ONLY" to leafOnly)
    }

    override fun getStatPageName2(): String {
        return statPageName
    }

    /**
     * Year-only picker with the month and day columns hidden, starting at ExpiryChecker's current
     * time; a picked time goes to presenter.onIdSelected, and clearing sends null.
     */
    override fun hideDialog() {
        YearMonthDayDialog.Builder(
                context = this
        )
                .setSelectedTime(ExpiryChecker.instance.now())
                .setMonthHidden(true)
                .setDayHidden(true)
                .setClearVisible(true)
                .setTitle(R.string.text_please_select)
                .setListener(object : YearMonthDayDialog.DateSelectListener {

                    override fun onDateSelected(time: Long) {
                        presenter.onIdSelected(time)
                    }

                    override fun onClear() {
                        presenter.onIdSelected(null)
                    }

                })
                .create()
                .show()
    }

    /**
     * Year-and-month picker with only the day hidden; otherwise wired like hideDialog.
     */
    override fun showEmpty() {
        YearMonthDayDialog.Builder(
                context = this
        )
                .setSelectedTime(ExpiryChecker.instance.now())
                .setDayHidden(true)
                .setClearVisible(true)
                .setTitle(R.string.text_please_select)
                .setListener(object : YearMonthDayDialog.DateSelectListener {

                    override fun onDateSelected(time: Long) {
                        presenter.onIdSelected(time)
                    }

                    override fun onClear() {
                        presenter.onIdSelected(null)
                    }

                })
                .create()
                .show()
    }

    /**
     * Full year, month and day picker, wired like hideDialog.
     */
    override fun hideEmpty() {
        YearMonthDayDialog.Builder(
                context = this
        )
                .setSelectedTime(ExpiryChecker.instance.now())
                .setClearVisible(true)
                .setTitle(R.string.text_please_select)
                .setListener(object : YearMonthDayDialog.DateSelectListener {

                    override fun onDateSelected(time: Long) {
                        presenter.onIdSelected(time)
                    }

                    override fun onClear() {
                        presenter.onIdSelected(null)
                    }

                })
                .create()
                .show()
    }

    /**
     * Time picker starting at the current time; picking or clearing reaches presenter.onIdSelected
     * with the timestamp or null, the same entry point the date pickers use.
     */
    override fun showRetry() {
        HourMinuteSecondDialog.Builder(
                mContext = this
        )
                .setTimestamp(ExpiryChecker.instance.now())
                .setShowClearButton(true)
                .setTitle(R.string.text_please_select)
                .setListener(object : HourMinuteSecondDialog.TimeSetListener {
                    override fun onTimeSet(timestamp: Long) {
                        presenter.onIdSelected(timestamp)
                    }

                    override fun onClear() {
                        presenter.onIdSelected(null)
                    }

                })
                .build()
                .show()
    }

    /**
     * University selection under request code 2201; the choice goes to presenter.addUniversity.
     */
    override fun hideRetry() {
        startActivityForResult<SelectUniversityActivity>(2201)
    }

    /**
     * Asks the user to confirm leaving the instance; the callback calls presenter.onClearForm.
     */
    override fun showContent() {
        val msg: String = getString(R.string.text_do_you_confirm_leaving_form_instance)
        showConfirmDialog(
                content = msg,
                positiveBtnText = getString(R.string.text_confirm),
                negativeBtnText = getString(R.string.text_cancel),
                callback = DialogInterface.OnClickListener { dialog, which ->
                    presenter.onClearForm()
                }
        )
    }

    /**
     * Certificate selection under request code 2217; the choice goes to presenter.addCertificate.
     */
    override fun hideContent() {
        startActivityForResult<SelectCertificateActivity>(2217)
    }

    /**
     * Skill selection under request code 2218; the choice goes to presenter.addSkill.
     */
    override fun finishForm() {
        startActivityForResult<SelectSkillActivity>(2218)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each code matches one launch above, and unknown codes do nothing. A cancelled result or
        // null data is ignored, and an extra missing from a RESULT_OK Intent is read as null and
        // passed on as is.
        when (requestCode) {
            2201 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val university = data.getParcelableExtra<University>("SelectUniversityActivity.EXTRA_UNIVERSITY")
                    presenter.addUniversity(university)
                }
            }
            2202 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val region = data.getParcelableExtra<Region>("SelectRegionActivity.EXTRA_REGION")
                    presenter.addRegion(region)
                }
            }
            2203 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val major = data.getParcelableExtra<Major>("SelectMajorActivity.EXTRA_MAJOR")
                    presenter.addMajor(major)
                }
            }
            2217 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val certificate = data.getParcelableExtra<Certificate>("SelectCertificateActivity.EXTRA_CERTIFICATE")
                    presenter.addCertificate(certificate)
                }
            }
            2218 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val skill = data.getParcelableExtra<Skill>("SelectSkillActivity.EXTRA_SKILL")
                    presenter.addSkill(skill)
                }
            }
            7864 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val text = data.getStringExtra("MultiLineTextInputActivity.EXTRA_TEXT")
                    presenter.onTextChanged(text)
                }
            }
        }
    }

    /**
     * Does not call super, so the default finish on back is skipped; leaving the screen depends on
     * presenter.onDestroy.
     */
    override fun onBackPressed() {
        presenter.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.form_instance_act)

        setToolbarTitle("")

        // Order matters: the injector must be filled before the presenter is touched, the list
        // needs the presenter as its adapter, and the presenter reads the Intent before start.
        initModules()
        setupRecyclerView()
        presenter.handleIntent(intent)
        presenter.start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(
                R.menu.form_instance_menu,
                menu
        )
        // Returning true makes the inflated menu, including the save item, visible.
        return true
    }

    /**
     * Stops the presenter and dismisses the showToast alert, if any, so no window stays attached
     * to the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
        dialog?.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The save item asks the presenter to load the form; other items fall through to the
            // base class.
            R.id.menu_save -> {
                presenter.loadForm()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds a Kodein container from the form module, passing this activity for all three
     * arguments, and injects it, which makes the lazily resolved presenter available.
     */
    override fun initModules() {
        injector.inject(Kodein {
            import(FormModule.createFormModule(this@FormInstanceActivity, this@FormInstanceActivity, this@FormInstanceActivity))
        })
    }

    private fun setupRecyclerView() {
        // The presenter must also be a RecyclerView.Adapter or this cast throws.
        recyclerView.adapter = presenter as RecyclerView.Adapter<*>
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SectionDividerDecoration(this, R.color.divider_2, 1F))
        recyclerView.addItemDecoration(MarginDividerDecoration(this, R.color.divider_2, 1F))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                // Hides the keyboard only on the change from idle to dragging, so it fires once
                // when a drag begins; fling and settle states never trigger it.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE
                        && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SystemUtils.hideKeyboard(this@FormInstanceActivity)
                }
                scrollState = newState
            }

        })
    }

    companion object

}
