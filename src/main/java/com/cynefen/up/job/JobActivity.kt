/*
 * Shows a job's detail screen with a header image, a web page in a WebView and an options menu,
 * all driven by a JobDetailPresenter. In onCreate it fills a Kodein injector from JobModule and
 * resolves the application, this view, the job service and the lifecycle provider through the
 * token classes. It hands these to the presenter, then passes it the launch intent and starts it.
 * The presenter calls back through the view methods to change the image, page, menu titles and
 * result. Menu taps, finish and onDestroy report back to the presenter.
 */
package com.cynefen.up.job

import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import android.widget.ImageView
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.cynefen.up.R
import com.cynefen.up.data.entity.Image
import com.cynefen.up.databinding.JobActBinding
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.util.ImageLoader
import org.jetbrains.anko.dimen

class JobActivity : BaseActivity(), KodeinInjectedBase, JobContract.JobContractView {

    companion object {}

    /**
     * Set in onCreate, so any callback or menu tap before that would throw.
     */
    lateinit var viewModel : JobContract.JobContractPresenter

    /**
     * Lazy, so the string is read on first use rather than at construction.
     */
    override val statPageName: String by lazy { getString(R.string.stat_page_job) }
    /**
     * Stays null until onCreateOptionsMenu runs, so title changes requested before then are
     * dropped.
     */
    private var mMenu : Menu? = null

    /**
     * Empty until initModules injects it, and the instances read in onCreate depend on that.
     */
    override val injector: KodeinInjector = KodeinInjector()

    private val headerImage: ImageView by bindView(R.id.iv_image)
    private val webview: WebView by bindView(R.id.webview)

    override fun setImage(image: Image) {
        // Images from "qiniu" get a resized URI sized by the medium invitation dimension for both
        // width and height. Other sources are loaded directly.
        when(image.from) {
            "qiniu" -> {
                // If the resized URI is null, nothing is loaded and the header keeps its current
                // content.
                image.toQiniuResizedUri(dimen(R.dimen.invitations_image_medium_size), dimen(R.dimen.invitations_image_medium_size))?.let {
                    ImageLoader.instance.loadUri(it, this).placeholder(R.drawable.pic_up_logo_grey_70dp).error(R.drawable.pic_up_logo_grey_70dp).into(headerImage)
                }
            }
            else -> {
                ImageLoader.instance.loadImage(image, this).placeholder(R.drawable.pic_up_logo_grey_70dp).error(R.drawable.pic_up_logo_grey_70dp).into(headerImage)
            }
        }
    }

    /**
     * Each call sets up the clients and settings again, then loads the given URL.
     */
    override fun setPrimaryText(url: String) {
        webview.webChromeClient = JobWebChromeClient()
        webview.webViewClient = JobWebViewClient()
        webview.settings.setBuiltInZoomControls(false)
        webview.settings.setDisplayZoomControls(false)
        webview.settings.setJavaScriptEnabled(true)
        webview.settings.setDomStorageEnabled(true)
        // Adds a suffix to the default user agent so pages can tell this WebView apart.
        webview.settings.setUserAgentString(webview.settings.userAgentString + "/QbtWebview")
        webview.loadUrl(url)
    }

    override fun setSecondaryText(jobId: String) {
        // Hand the job id back to the calling screen
        val intent = Intent();
        intent.putExtra("JobActivity.EXTRA_JOB_ID", jobId);
        // Result code 129 plus the extra key form the contract with the caller; changing either
        // breaks it.
        setResult(129, intent);
    }

    override fun setHint(message: String) {
        var msg = getString(R.string.text_do_you_confirm_apply_with_placeholder, message)
        val positiveText = getString(R.string.text_confirm)
        val negativeText = getString(R.string.text_cancel)
        // Only the positive button has a listener, and it calls the presenter's onRetry.
        showConfirmDialog(msg, positiveText, negativeText, object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface?, p1: Int) {
                viewModel.onRetry()
            }
        })
    }

    override fun showLoading() {
        // runOnUiThread lets the presenter call this from any thread. This method and hideLoading
        // only switch the company menu title.
        runOnUiThread {
            val stopCompanyItem = mMenu?.findItem(R.id.menu_block_company)
            stopCompanyItem?.setTitle(R.string.text_dislike_company)
        }
    }

    override fun hideLoading() {
        runOnUiThread {
            val stopCompanyItem = mMenu?.findItem(R.id.menu_block_company)
            stopCompanyItem?.setTitle(R.string.text_cancel_dislike_company)
        }
    }

    override fun showError() {
        // As with the company item, showError and showEmpty only swap the job menu item's title.
        runOnUiThread {
            val blockJobItem = mMenu?.findItem(R.id.menu_block_job)
            blockJobItem?.setTitle(R.string.text_dislike_job)
        }
    }

    override fun showEmpty() {
        runOnUiThread {
            val blockJobItem = mMenu?.findItem(R.id.menu_block_job)
            blockJobItem?.setTitle(R.string.text_cancel_dislike_job)
        }
    }

    override fun finish() {
        // The presenter is told before the activity actually finishes.
        viewModel.onFinish()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<JobActBinding>(this, R.layout.job_act)
        // Must come before the instance lookups below, which need the injected bindings.
        initModules()
        viewModel = JobDetailPresenter(
                injector.typed.instance(ApplicationToken(), null).value,
                injector.typed.instance(JobViewToken(), null).value,
                injector.typed.instance(JobServiceToken(), null).value,
                injector.typed.instance(AppServiceToken(), null).value)
        // The binding needs the concrete presenter type, so the cast fails if viewModel is changed
        // to another implementation.
        binding.jobViewModel = viewModel as JobDetailPresenter
        // The intent is handled before start so the presenter has its data when it begins.
        viewModel.handleIntent(intent)
        viewModel.start()
        setTitleRes(R.string.text_job_detail)
    }

    override fun initModules() {
        injector.inject(Kodein {
            import(JobModule.createModule(this@JobActivity, this@JobActivity, this@JobActivity))
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.job_menu, menu)
        // Kept so the view callbacks can retitle menu items later.
        mMenu = menu
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is stopped after the activity's own teardown.
        viewModel.stop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_block_company -> {
                // Both branches return true to mark the tap as handled. The job item calls onBack,
                // not a block action.
                viewModel.toggleCompanyBlocked();
                true
            }
            R.id.menu_block_job -> {
                viewModel.onBack();
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
