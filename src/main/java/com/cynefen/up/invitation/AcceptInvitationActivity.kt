/*
 * Shows an invitation for the user to confirm and accept. onCreate sets the bound layout and fills
 * the injector. It then builds an AcceptInvitationPresenter from the injected view, invitation
 * service and lifecycle provider, hands it the launching intent and starts it. The menu_accept
 * item calls the presenter's onViewInvitation. The presenter calls back into showAcceptPage and
 * showAcceptSuccess, and the latter returns RESULT_OK to the caller and closes the screen.
 */
package com.cynefen.up.invitation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.data.source.InvitationService
import com.cynefen.up.databinding.AcceptInvitationActBinding
import com.cynefen.up.ui.base.BaseActivity

class AcceptInvitationActivity : BaseActivity(), KodeinInjectedBase, InvitationContract.InvitationView {
    override val statPageName: String by lazy {
        getString(R.string.stat_page_accept_invitation)
    }
    lateinit var viewModel: InvitationContract.InvitationPresenter
    override val injector = KodeinInjector()
    private lateinit var binding: AcceptInvitationActBinding

    override fun showAcceptPage() {
        val confirmMessage = getString(R.string.text_confirm_accept_invitation)
        val okMessage = getString(R.string.text_confirm)
        val cancelMessage = getString(R.string.text_cancel)
        // The presenter's acceptInvitation runs only when the confirm button is pressed; the
        // cancel button does nothing here.
        showConfirmDialog(confirmMessage, okMessage, cancelMessage, DialogInterface.OnClickListener { _, _ ->
            viewModel.acceptInvitation()
        })
    }

    override fun showAcceptSuccess() {
        val intent = Intent()
        // The result intent carries no extras, because the calling screen only checks for
        // RESULT_OK.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.accept_invitation_act)
        // Must run before the lookups below, because the injector holds bindings only once
        // initModules has injected the module.
        initModules()
        viewModel = AcceptInvitationPresenter(this, injector.typed.instance(ViewTypeToken(), null).value, injector.typed.instance(InvitationServiceToken(), null).value, injector.typed.instance(AccountServiceToken(), null).value)
        // The cast cannot fail, because the line above always assigns an
        // AcceptInvitationPresenter.
        binding.presenter = viewModel as AcceptInvitationPresenter
        setTitleRes(R.string.text_accept_interview_invitation)
        // handleIntent comes before start, so start runs with the launching intent already
        // processed.
        viewModel.handleIntent(intent)
        viewModel.start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.accept_invitation_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_accept -> {
                viewModel.onViewInvitation()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initModules() {
        injector.inject(Kodein {
            import(InvitationStore.createState(this@AcceptInvitationActivity, this@AcceptInvitationActivity, this@AcceptInvitationActivity))
        })
    }

    // Type tokens used to look up dependencies from the injector
    class ViewTypeToken : TypeReference<InvitationContract.InvitationView>()
    class InvitationServiceToken : TypeReference<InvitationService>()
    class AccountServiceToken : TypeReference<LifecycleProvider>()

    companion object
}
