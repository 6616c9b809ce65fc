package com.cynefen.up.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.message.AlertView
import com.cynefen.up.ui.base.BaseActivity
import com.trello.rxlifecycle.android.FragmentEvent
import com.trello.rxlifecycle.components.support.RxFragment
import rx.Observable

/**
 * Basic `Fragment` with a loading prompt
 */
open class LoadingFragment() : RxFragment(), LifecycleProvider, AlertView {

    companion object {

        private val TAG = LoadingFragment::class.java.simpleName
    }

    private var progressHost: BaseActivity? = null

    /**
     * bind to the fragment's lifecycle until its view is destroyed
     */
    override fun <T> bindLifecycle(): Observable.Transformer<T, T> {
        // Subscriptions bound here end when the view is destroyed, so a recreated view must
        // subscribe again.
        return bindUntilEvent<T>(FragmentEvent.DESTROY_VIEW)
    }

    /**
     * show a toast message to prompt user
     * @param message message to show
     * @param isLong display length
     */
    override fun toastMessage(message: CharSequence, isLong: Boolean) {
        // Before onCreate there is no host yet, so the message is dropped.
        progressHost?.toastMessage(message, isLong)
    }

    /**
     * show a toast message from a string resource
     * @param resId resource id
     * @param isLong display length
     */
    override fun toastResource(resId: Int, isLong: Boolean) {
        progressHost?.toastResource(resId, isLong)
    }

    override fun setToastLong(isLong: Boolean) {
        if (isLong) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    open fun onLazyLoad() {

    }

    /**
     * show progress hint
     */
    protected fun showLoading() {
        // Requires onCreate to have run. Before that the host is null and this throws.
        progressHost!!.showLoadingDialog()
    }

    /**
     * hide progress hint
     */
    protected fun hideLoading() {
        progressHost!!.hideLoadingDialog()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        try {
            // A host that is not a BaseActivity fails here at creation, rather than at the first
            // toast or progress call.
            progressHost = activity as BaseActivity
        } catch (e: Exception) {
            Log.e(TAG, "failed to convert activity to BaseActivity", e)
            throw RuntimeException(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and needs the host set in onCreate.
        progressHost!!.dismissLoadingDialog()
    }

    override fun onViewCreated(view: View?, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

}
