/*
 * Base class for the app's activities: toolbar title, toasts, a shared alert dialog, a reusable
 * loading dialog, and Rx lifecycle binding. onResume and onPause pass the activity to b_2, and
 * they also pass statPageName when it is not blank. onDestroy dismisses both dialogs. Subclasses
 * supply statPageName and may override initModules to set up their dependencies.
 */
package com.cynefen.up.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.support.v7.widget.Toolbar
import android.view.KeyEvent
import com.j.b.b_2
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.message.MessageView
import com.cynefen.up.ui.widget.AppAlertDialog
import com.trello.rxlifecycle.android.ActivityEvent
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import rx.Observable
import org.jetbrains.anko.longToast
import org.jetbrains.anko.toast

abstract class BaseActivity : RxAppCompatActivity(), LifecycleProvider, MessageView {
    /**
     * A blank value skips the page-name calls in onPause and onResume, but the calls that take the
     * activity still run.
     */
    abstract val statPageName: String
    /**
     * Holds only the latest alert. Each show call replaces the reference.
     */
    private var alertDialog: Dialog? = null
    private var loadingDialog: Dialog? = null

    open fun initModules() {

    }

    /**
     * Here the flag controls the loading dialog: true shows it and false hides it.
     */
    override fun setToastLong(long: Boolean) {
        if (long) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    override fun toastResource(msgRes: Int, long: Boolean) {
        if (long) {
            longToast(msgRes)
        } else {
            toast(msgRes)
        }
    }

    override fun toastMessage(message: CharSequence, long: Boolean) {
        if (long) {
            longToast(message)
        } else {
            toast(message)
        }
    }

    /**
     * The layout must contain a Toolbar with id toolbar, or the cast throws. Back navigation is
     * wired to onBackPressed.
     */
    protected fun setToolbarTitle(title: String) {
        val toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar!!.title = title
    }

    protected fun setTitleRes(res: Int) {
        val title = getString(res)
        setToolbarTitle(title)
    }

    override fun onPause() {
        super<RxAppCompatActivity>.onPause()
        if (statPageName.isNotBlank()) {
            b_2.b(statPageName);
        }
        b_2.a(this);
    }

    override fun onResume() {
        super<RxAppCompatActivity>.onResume()
        if (statPageName.isNotBlank()) {
            b_2.a(statPageName);
        }
        b_2.b(this);
    }

    override fun onDestroy() {
        super<RxAppCompatActivity>.onDestroy()
        // Dismissing here stops either dialog from outliving its activity's window.
        dismissLoadingDialog()
        dismissAlertDialog()
    }

    override fun showMessage(title: String) {
        setToolbarTitle(title)
    }

    fun showMessageDialog(msg: String, btnText: String) {
        alertDialog = AppAlertDialog.AppAlertDialogBuilder(this)
                .setMessage(msg).setPositiveButton(btnText, PositiveDismissListener).create()
        alertDialog!!.show()
    }

    fun showConfirmDialog(content: String, positiveBtnText: String, negativeBtnText: String, callback: DialogInterface.OnClickListener) {
        alertDialog = AppAlertDialog.AppAlertDialogBuilder(this)
                .setMessage(content).setPositiveButton(positiveBtnText, callback)
                .setNegativeButton(negativeBtnText, NegativeDismissListener)
                .create()
        alertDialog!!.show()
    }


    /**
     * Both listeners only dismiss. As objects, they are single instances shared by every dialog.
     */
    private object PositiveDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private object NegativeDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    fun dismissAlertDialog() {
        if (null != alertDialog) {
            alertDialog!!.dismiss()
            alertDialog = null
        }
    }

    /**
     * Clears the reference as well, so the next showLoadingDialog builds a new dialog.
     */
    fun dismissLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog!!.hide()
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    fun showLoadingDialog() {
        // No loading dialog is shown once the activity is finishing.
        if (isFinishing) return
        if (null == loadingDialog) {
            loadingDialog = AppAlertDialog.AppAlertDialogBuilder(this).setLayout(R.layout.dialog_loading)
                    .setCancelable(false).create()
        }
        // The dialog is created once and reused. hideLoadingDialog keeps the reference, so a later
        // show only needs show().
        if (!loadingDialog!!.isShowing()) {
            loadingDialog!!.show()
        }
        // Pressing back while loading leaves the screen
        loadingDialog!!.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
            if (KeyEvent.KEYCODE_BACK == keyCode && keyEvent.action == KeyEvent.ACTION_DOWN) {
                onBackPressed()
            }
            // Returning false leaves the key event unconsumed.
            false
        }
    }

    fun hideLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Streams composed with this are unsubscribed when the activity reaches DESTROY.
     */
    override fun <T : Any?> bindLifecycle(): Observable.Transformer<T, T> {
        return bindUntilEvent(ActivityEvent.DESTROY)
    }

}
