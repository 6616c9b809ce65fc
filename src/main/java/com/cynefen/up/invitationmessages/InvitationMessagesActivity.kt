/*
 * Runs a chat-style screen for one invitation and hands all data work to an injected presenter,
 * which also serves as the list adapter. The presenter comes from the injector, so onCreate
 * injects before it wires the list, passes the launch intent and calls start. The presenter then
 * drives the screen through the view methods: toolbar text, the refresh spinner, scrolling,
 * swapping the message input for an accept button, and opening the accept screen. onStop pauses
 * the presenter, onDestroy stops it, and the back key is ignored while the presenter is loading.
 */
package com.cynefen.up.invitationmessages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.up.R
import com.cynefen.up.data.entity.invitation.Invitation
import com.cynefen.up.data.entity.job.Company
import com.cynefen.up.data.entity.job.Job
import com.cynefen.up.invitation.AcceptInvitationActivity
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.ui.widget.SimpleTextWatcher
import com.cynefen.up.util2.SystemUtils
import org.jetbrains.anko.enabled
import org.jetbrains.anko.onClick
import org.jetbrains.anko.onTouch
import org.jetbrains.anko.startActivityForResult

class InvitationMessagesActivity :
        BaseActivity(),
        KodeinInjectedBase,
        InvitationMessagesContract.InvitationMessagesView {

    companion object {}

    override val statPageName: String by lazy {
        getString(R.string.stat_page_invitation_messages)
    }

    override val injector = KodeinInjector()

    private val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.swipe_refresh_layout)
    private val recyclerView: RecyclerView by bindView(R.id.rv_content)
    private val sendBtn: Button by bindView(R.id.btn_send)
    private val messageEdt: EditText by bindView(R.id.edt_message)
    private val acceptBtn: Button by bindView(R.id.btn_accept)
    private val toolbarTitle: TextView by bindView(R.id.toolbar_title)
    private val toolbarSubtitle: TextView by bindView(R.id.toolbar_subtitle)
    /**
     * This can only be read after initModules() has called inject, so no code may touch it before
     * that call in onCreate.
     */
    val presenter: InvitationMessagesContract.InvitationMessagesPresenter by injector.typed.instance(object : TypeReference<InvitationMessagesContract.InvitationMessagesPresenter>() {}, null)

    /**
     * Extra pixels added to the list height in isActive(), read once from resources on first use.
     */
    private val scrollToBottomThresholdDistanceExtra: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.invitation_message_scroll_to_new_message_threshold_value_extra)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseActivity>.onCreate(savedInstanceState)
        setContentView(R.layout.invitation_messages_act)

        // Left blank until showJobTitle() fills in the title.
        setToolbarTitle("")

        // Must run before setupRecyclerView() and the click handlers, because they read the
        // presenter.
        initModules()

        setupRecyclerView()

        // This button is only visible after showRetry(), and pressing it sends the retry to the
        // presenter.
        acceptBtn.onClick { _ ->
            presenter.onRetry()
        }

        val intent = getIntent()
        presenter.handleIntent(intent)

        presenter.start()
    }

    private fun setupRecyclerView() {
        // The presenter must also be a RecyclerView.Adapter, or this cast throws at runtime.
        recyclerView.setAdapter(presenter as RecyclerView.Adapter<*>)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        swipeRefreshLayout.setOnRefreshListener {
            presenter.loadInvitations()
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.md_blue_500, R.color.md_teal_500, R.color.md_amber_500, R.color.md_pink_500)
        sendBtn.onClick { _ ->
            presenter.onMessageClick(messageEdt.getText().toString())
            // The text is read and passed on before the field is cleared, so clearing does not
            // change what is sent.
            messageEdt.setText("")
        }
        messageEdt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Whitespace-only text counts as empty, so send stays disabled until a real
                // character is typed.
                sendBtn.enabled = !messageEdt.getText().toString().isBlank()
            }
        })
        messageEdt.onTouch { _, _ ->
            messageEdt.requestFocus()
            SystemUtils.showKeyboard(messageEdt)
            // Returning false leaves the touch unconsumed, so the field still handles cursor
            // placement itself.
            false
        }
    }

    override fun onDestroy() {
        super<BaseActivity>.onDestroy()
        // The presenter is stopped after the base class has torn down.
        presenter.stop()
    }

    override fun onStop() {
        super<BaseActivity>.onStop()
        presenter.pause()
    }

    override fun onBackPressed() {
        // While the presenter reports loading, the back key does nothing.
        if (!presenter.isLoading()) {
            super<BaseActivity>.onBackPressed()
        }
    }

    override fun showJobTitle(message: String?) {
        toolbarTitle.setText(message)
    }

    override fun setRefreshing(refreshing: Boolean) {
        swipeRefreshLayout.setRefreshing(refreshing)
    }

    override fun showError(message: String) {
        toolbarSubtitle.setText(message)
    }

    override fun hideRetry() {
        // This only stops the spinner; the input controls are shown again by showEmpty().
        swipeRefreshLayout.setRefreshing(false)
    }

    override fun showRetry() {
        // Hides message input and shows the accept button in its place.
        sendBtn.setVisibility(View.GONE)
        messageEdt.setVisibility(View.GONE)
        acceptBtn.setVisibility(View.VISIBLE)
    }

    override fun showEmpty() {
        sendBtn.setVisibility(View.VISIBLE)
        messageEdt.setVisibility(View.VISIBLE)
        acceptBtn.setVisibility(View.GONE)
    }

    override fun finishView() {
        // Reports success to the caller with an empty result intent.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun showInvitation(invitation: Invitation, job: Job, company: Company) {
        // Request code 1562 must match the branch in onActivityResult; the extras use these
        // literal strings as keys.
        startActivityForResult<AcceptInvitationActivity>(1562,
                "AcceptInvitationActivity.EXTRA_INVITATION" to invitation,
                "AcceptInvitationActivity.EXTRA_JOB" to job,
                "AcceptInvitationActivity.EXTRA_COMPANY" to company)
    }

    override fun showLoadingState(position: Int, smooth: Boolean) {
        // A negative position, such as -1, causes no scroll.
        if (position >= 0) {
            if (smooth) {
                recyclerView.smoothScrollToPosition(position)
            } else {
                recyclerView.scrollToPosition(position)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only an OK result from the accept screen triggers a refresh; cancelled or other
            // results are ignored.
            1562 -> if (resultCode == Activity.RESULT_OK) {
                presenter.onRefresh()
            }
        }
    }

    // True when the content below the visible area is at least the threshold distance away from the bottom
    override fun isActive(): Boolean {
        // Example: range 3000, offset 2000, height 800, extra 100 gives 1000 >= 900, so true;
        // offset 2150 gives 850 < 900, so false.
        return recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollOffset() >= recyclerView.getHeight() + scrollToBottomThresholdDistanceExtra
    }

    override fun hideLoading() {
        SystemUtils.hideKeyboard(this)
    }

    override fun initModules() {
        // The activity is passed as all three arguments of the module factory.
        injector.inject(Kodein {
            import(InvitationMessagesModule.invitationMessagesModule(this@InvitationMessagesActivity, this@InvitationMessagesActivity, this@InvitationMessagesActivity))
        })
    }
}
