/*
 * Shows one invitation, with a presenter deciding what appears. onCreate fills the injector,
 * builds an InvitationPresenter from the injected view, invitation and job services and lifecycle
 * provider, hands it the intent and starts it. This activity sets its layout, data binding,
 * form-card adapter and options menu only when the presenter calls hideProgress. After that,
 * onCreateOptionsMenu keeps the Menu so the title-switching callbacks can relabel the block items.
 * Menu choices, results from the two child screens and onDestroy are forwarded to presenter
 * methods.
 */
package com.cynefen.up.invitation

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.webkit.WebView
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.data.entity.Image
import com.cynefen.up.data.entity.invitation.Invitation
import com.cynefen.up.data.entity.job.Company
import com.cynefen.up.data.entity.job.Job
import com.cynefen.up.data.source.InvitationService
import com.cynefen.up.data.source.JobService
import com.cynefen.up.databinding.InvitationInterviewActBinding
import com.cynefen.up.invitation.InvitationModuleKt.createInvitationModule
import com.cynefen.up.invitationmessages.InvitationMessagesActivity
import com.cynefen.up.jobrequirements.JobRequirementsActivity
import com.cynefen.up.settings.SettingsActivity
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.util.ImageLoader
import org.jetbrains.anko.dimen
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class InvitationActivity : BaseActivity(), KodeinInjectedBase, InvitationContract2.InvitationView {

    override val injector = KodeinInjector()
    override val statPageName: String by lazy {
        getString(R.string.stat_page_invitation)
    }
    lateinit var viewModel: InvitationContract2.InvitationPresenter
    private lateinit var binding: ViewDataBinding
    /**
     * Looked up lazily on first use, so the layout installed by hideProgress must be present by
     * then.
     */
    private val headerImage: ImageView by bindView(R.id.iv_image)
    private val webview: WebView by bindView(R.id.webview)
    /**
     * Stays null until onCreateOptionsMenu runs, so the safe calls skip any title update made
     * before that.
     */
    private var menu: Menu? = null
    /**
     * Null means no menu is shown. hideProgress sets it, and only then can onCreateOptionsMenu
     * inflate anything.
     */
    private var menuResId: Int? = null
    private var unsupportedVersionDialog: UnknownContentDialog? = null
    private var errorDialog: ErrorDialog? = null

    override fun showImage(image: Image) {
        // Images whose from is "qiniu" are fetched through a resized URI, square at the medium
        // invitation size; every other source goes to loadImage. Both paths use the grey logo as
        // placeholder and error image.
        when (image.from) {
            "qiniu" -> {
                val qiniuUri = image.toQiniuResizedUri(dimen(R.dimen.invitations_image_medium_size), dimen(R.dimen.invitations_image_medium_size))
                // With no URI the method returns, and the header keeps whatever it already showed.
                qiniuUri ?: return
                ImageLoader.instance
                        .loadUri(qiniuUri, this)
                        .error(R.drawable.pic_up_logo_grey_70dp)
                        .placeholder(R.drawable.pic_up_logo_grey_70dp)
                        .into(headerImage)
            }
            else -> {
                ImageLoader.instance
                        .loadImage(image, this)
                        .error(R.drawable.pic_up_logo_grey_70dp)
                        .placeholder(R.drawable.pic_up_logo_grey_70dp)
                        .into(headerImage)
            }
        }
    }

    override fun showInvitation(invitation: Invitation, job: Job, company: Company) {
        // Request code 1562 is the value onActivityResult matches for this screen's result.
        startActivityForResult<AcceptInvitationActivity>(1562,
                Pair("AcceptInvitationActivity.EXTRA_INVITATION", invitation),
                Pair("AcceptInvitationActivity.EXTRA_JOB", job),
                Pair("AcceptInvitationActivity.EXTRA_COMPANY", company))
    }

    override fun showMessage2(error: String) {
        // The dialog is built only once, so later calls show the text of the first error. Its
        // callback finishes this activity.
        if (errorDialog == null) {
            errorDialog = ErrorDialog(this, error) {
                finish()
            }
        }
        errorDialog!!.show()
    }

    override fun showCompanyInvitation(invitation: Invitation, job: Job, company: Company) {
        // Request code 4562 pairs with the second branch of onActivityResult.
        startActivityForResult<InvitationMessagesActivity>(4562,
                Pair("InvitationMessagesActivity.EXTRA_INVITATION", invitation),
                Pair("InvitationMessagesActivity.EXTRA_JOB", job),
                Pair("InvitationMessagesActivity.EXTRA_COMPANY", company))
    }

    override fun showLink(url: String) {
        // Every call reconfigures the WebView before loading: default chrome and view clients, no
        // zoom controls, and JavaScript and DOM storage turned on.
        webview.webChromeClient = InvitationWebChromeClient()
        webview.webViewClient = InvitationWebViewClient()
        webview.settings.builtInZoomControls = false
        webview.settings.displayZoomControls = false
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        with(webview.settings) {
            userAgentString = userAgentString + "/QbtWebview"
        }
        webview.loadUrl(url)
    }

    override fun hideProgress() {
        // The content view is first set here. The layout replaces whatever was shown, and the
        // presenter and form adapter are wired into it. The casts hold because onCreate always
        // assigns an InvitationPresenter.
        binding = DataBindingUtil.setContentView(this, R.layout.invitation_interview_act)
        (binding as InvitationInterviewActBinding).presenter = viewModel as InvitationPresenter
        (findViewById(R.id.rv_form_cards) as RecyclerView).adapter = (viewModel as InvitationPresenter).formAdapter
        menuResId = R.menu.invitation_interview_menu
        // Invalidating makes the system call onCreateOptionsMenu again, this time with menuResId
        // set.
        supportInvalidateOptionsMenu()
    }

    override fun showProgress() {
        // Posted to the UI thread so the menu is touched only there, whichever thread calls this.
        runOnUiThread {
            menu?.findItem(R.id.menu_block_company)?.setTitle(R.string.text_dislike_company)
        }
    }

    override fun showEmptyView() {
        runOnUiThread {
            menu?.findItem(R.id.menu_block_company)?.setTitle(R.string.text_cancel_dislike_company)
        }
    }

    override fun hideEmptyView() {
        runOnUiThread {
            menu?.findItem(R.id.menu_block_job)?.setTitle(R.string.text_dislike_job)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both child screens are handled alike: only RESULT_OK calls the presenter's onStop, and
        // any other request code or result is ignored.
        when (requestCode) {
            1562 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.onStop()
                }
            }
            4562 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.onStop()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initModules must come before the lookups, which read bindings that the injected module
        // provides.
        initModules()
        viewModel = InvitationPresenter(this, injector.typed.instance(ViewTypeToken(), null).value, injector.typed.instance(InvitationServiceToken(), null).value, injector.typed.instance(JobServiceToken(), null).value, injector.typed.instance(AccountServiceToken(), null).value)
        viewModel.handleIntent(intent)
        viewModel.start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Until hideProgress sets menuResId, this returns false and no menu is shown. Once the
        // menu is inflated, it is kept and the presenter's onResume is called.
        menuResId?.let {
            menuInflater.inflate(it, menu)
            this.menu = menu
            viewModel.onResume()
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any dialog still open is dismissed so it does not outlive the activity's window; then
        // the presenter is stopped.
        unsupportedVersionDialog?.dismiss()
        errorDialog?.dismiss()
        viewModel.stop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_block_company -> {
                viewModel.onPause()
                return true
            }
            R.id.menu_block_job -> {
                viewModel.onCreate()
                return true
            }
            R.id.menu_customize_job_requirements -> {
                viewModel.onDestroy()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initModules() {
        injector.inject(Kodein {
            import(createInvitationModule(this@InvitationActivity, this@InvitationActivity, this@InvitationActivity))
        })
    }

    override fun showContent() {
        runOnUiThread {
            menu?.findItem(R.id.menu_block_job)?.setTitle(R.string.text_cancel_dislike_job)
        }
    }

    override fun hideContent() {
        // Built once with the message and the presenter, then shown again on later calls.
        if (unsupportedVersionDialog == null) {
            unsupportedVersionDialog = UnknownContentDialog(this, getString(R.string.text_not_support_invitation_in_current_version), viewModel)
        }
        unsupportedVersionDialog!!.show()
    }

    override fun navigateBack() {
        startActivity<SettingsActivity>()
    }

    override fun showLoginPrompt() {
        startActivity<JobRequirementsActivity>()
    }

    // Type tokens used to look up dependencies from the injector
    class ViewTypeToken : TypeReference<InvitationContract2.InvitationView>()
    class InvitationServiceToken : TypeReference<InvitationService>()
    class JobServiceToken : TypeReference<JobService>()
    class AccountServiceToken : TypeReference<LifecycleProvider>()

    /**
     * Empty subclasses keep the default behaviour. Setting a WebViewClient keeps page navigation
     * inside this WebView instead of handing links to another app.
     */
    class InvitationWebChromeClient : WebChromeClient()
    class InvitationWebViewClient : WebViewClient()

    companion object
}
