/*
 * Shows the about-us preference screen and acts as the view its presenter drives. Preference
 * clicks call the presenter, which answers through the view methods here: update dialogs, download
 * progress, APK install, the feedback page, the changelog, and a logout confirmation that ends in
 * the portal. The presenter comes from a Kodein injector filled by bindPresenter. onCreate calls
 * it before registering any click handler that uses the presenter. The update and progress dialogs
 * are kept in fields so onDestroy can dismiss them.
 */
package com.cynefen.up.settings

import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.v4.content.FileProvider
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.cynefen.up.R
import com.cynefen.up.portal.PortalActivity
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.ui.fragment.RxPreferenceFragment
import com.cynefen.up.ui.widget.AppAlertDialog
import com.cynefen.up.util.WebUrls
import com.cynefen.up.util2.findPreference
import com.cynefen.up.util2.setOnPreferenceClick
import com.cynefen.up.webview.WebViewActivity
import java.io.File
import org.jetbrains.anko.startActivity

class AboutUsSettingsFragment(@IdRes private val containerId: Int = R.id.fl_settings_about_us) : RxPreferenceFragment(), KodeinInjectedBase, SettingsContract.SettingsView {

    override val injector = KodeinInjector()

    /**
     * Available only after bindPresenter has injected; it is resolved from the injector on first
     * access.
     */
    private val presenter by injector.typed.instance(AboutUsPresenterKey(), null)

    private val attachActivity by lazy {
        // The cast happens on first use, and a host that is not a BaseActivity makes it throw
        // ClassCastException.
        activity as BaseActivity
    }

    private var dialog: Dialog? = null

    /**
     * Null until the first report with a nonzero total, and cleared again by showDownloadStarted
     * and onDestroy.
     */
    private var progressDialog: ProgressDialog? = null

    override fun getFooterContainerId(): Int {
        return containerId
    }

    override fun showDownloadProgress(progress: Int, total: Int) {
        // A report with a zero total is ignored, so the percentage is never computed against zero.
        if (total != 0) {
            // The first report only creates and shows the dialog, and its progress is not applied
            // until the next report.
            if (this.progressDialog == null) {
                this.progressDialog = ProgressDialog(activity).apply {
                    max = 100
                    setTitle(R.string.text_downloading)
                    setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                    show()
                }
            } else {
                // Turned into a percentage of max 100 with float division: 512 of 2048 gives 25.
                // Integer division would stay at 0 until the download finished.
                progressDialog!!.progress = (progress / total.toFloat() * 100).toInt()
            }
        }
    }

    override fun installApk(filePath: Uri) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // Only the Uri's path is used. FileProvider turns that file into a content URI under
            // this authority, and the read grant lets the installer open it.
            setDataAndType(FileProvider.getUriForFile(activity, "com.cynefen.up.provider",
                    File(filePath.path)), "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(intent)
    }

    override fun toastMessage(message: CharSequence, needScrollUp: Boolean) {
        attachActivity.toastMessage(message)
    }

    override fun showUserId(uid: String) {
        activity.startActivity<WebViewActivity>(
                WebViewActivity.EXTRA_URL to WebUrls.instance.getFeedbackUrl(uid),
                WebViewActivity.EXTRA_FLAG to true)
    }

    override fun showUpdateDialog(downloadUrl: String, versionCode: Int, description: String, showDismiss: Boolean) {
        val builder = AppAlertDialog.AppAlertDialogBuilder(activity)
                .setTitle(R.string.text_app_update)
                .setMessage(description)
        // With showDismiss the user may update now. The negative button ignores this versionCode,
        // or just closes the dialog when versionCode is 0 or less.
        if (showDismiss) {
            builder.setPositiveButton(R.string.text_update_right_now, { _, _ ->
                presenter.downloadUpdate(downloadUrl)
            })
            if (versionCode > 0) {
                builder.setNegativeButton(R.string.text_do_not_update_currently, { _, _ ->
                    presenter.ignoreVersion(versionCode)
                })
            } else {
                builder.setNegativeButton(R.string.text_abort, AbortDialogListener)
            }
        } else {
            // Without showDismiss the only button closes the dialog, so no download can start from
            // it.
            builder.setNegativeButton(R.string.text_i_know, KnowDialogListener)
        }
        // Stored so onDestroy can dismiss it if the fragment goes away while it is open.
        dialog = builder.create()
        dialog!!.show()
    }


    override fun toastResource(resId: Int, needScrollUp: Boolean) {
        attachActivity.toastResource(resId)
    }

    override fun setToastLong(isLong: Boolean) {
        attachActivity.setToastLong(isLong)
    }

    override fun dismissDownloadDialog() {
        val message = this.getString(R.string.text_confirm_logout)
        val sure = this.getString(R.string.text_confirm)
        val cancel = this.getString(R.string.text_cancel)
        // presenter.logout runs only when the confirm button is pressed.
        attachActivity.showConfirmDialog(message, sure, cancel, DialogInterface.OnClickListener { _, _ ->
            presenter.logout()
        })

    }

    override fun showLoggedOut() {
        attachActivity.startActivity(PortalActivity.companion.createIntent(attachActivity, false))
        // Finishing the host means Back does not return to settings once the portal is open.
        attachActivity.finish()
    }

    override fun showDownloadStarted() {
        // Closes and forgets the progress dialog, so a later progress report builds a new one.
        progressDialog?.apply {
            dismiss()
            progressDialog = null
        }
    }


    fun bindPresenter() {
        // Builds a Kodein from the settings module, with this fragment and the host activity, and
        // inject fills the presenter property.
        injector.inject(Kodein {
            import(SettingsModuleKt.settingsModule(this@AboutUsSettingsFragment, activity, this@AboutUsSettingsFragment))
        })
    }

    override fun showAccountPage() {
        AppAlertDialog.AppAlertDialogBuilder(activity)
                .setLayout(R.layout.dialog_changelog)
                .setTitle(R.string.text_changelog)
                .setPositiveButton(R.string.text_confirm, null)
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.about_us_settings)
        bindPresenter()
        // Each handler passes the click to the presenter and returns true to mark it handled.
        findPreference(R.string.key_check_update) setOnPreferenceClick {
            presenter.checkUpdate()
            true
        }
        findPreference(R.string.key_changelog) setOnPreferenceClick {
            presenter.openAccountPage()
            true
        }
        findPreference(R.string.key_feedback) setOnPreferenceClick {
            presenter.showUserIdPage()
            true
        }
        findPreference(R.string.key_logout) setOnPreferenceClick {
            presenter.dismissDownload()
            true
        }
    }

    /**
     * Dismisses any stored dialog still open so none outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.let {
            it.dismiss()
            dialog = null
        }
        progressDialog?.apply {
            dismiss()
            progressDialog = null
        }
    }
}
