/*
 * Keeps the message rows of one invitation's conversation and also acts as the presenter that
 * loads and sends them. handleIntent has to run first, because every server request and getTitle
 * read invitation.id with !!. start loads the full list and registers for InvitationEvent.
 * onRefresh and matching events append messages newer than the last confirmed row, and
 * loadInvitations prepends older ones before the first row. A sent message goes in as a temporary
 * row, which is then swapped for the server's copy or marked for retry.
 */
package com.cynefen.up.invitationmessages

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.data.entity.invitation.Invitation
import com.cynefen.up.data.entity.invitation.Message
import com.cynefen.up.data.entity.job.Company
import com.cynefen.up.data.entity.job.Job
import com.cynefen.up.data.source.AccountService
import com.cynefen.up.data.source.InvitationService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.invitation2.InvitationEvent
import com.cynefen.up.invitation2.InvitationMessageReadEvent
import com.cynefen.up.links.SafeURLSpan
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import com.cynefen.up.util2.ExpiryChecker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.functions.Action1
import java.util.concurrent.TimeUnit

/**
 * Lets this file call TypedValue2 TypedValue; each item pairs a view-type code with its Message
 * payload.
 */
typealias TypedValue<T> = TypedValue2<T>

class InvitationMessagesAdapter(private val context: Context,
                                private val view: InvitationMessagesContract.InvitationMessagesView,
                                private val invitationService: InvitationService,
                                private val accountService: AccountService,
                                private val lifeCycleProvider: LifecycleProvider) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), InvitationMessagesContract.InvitationMessagesPresenter {

    // The two text codes also serve as RecyclerView view types; any other code, including the 0
    // from toTypedValue, gets a placeholder row. The two state values are compared with
    // Message.state to draw a row as sending or failed.
    companion object {
        const val MESSAGE_TYPE_TEXT = "Text"
        const val MESSAGE_ME_TEXT_TYPE = 257
        const val MESSAGE_OTHER_TEXT_TYPE = 513
        const val MESSAGE_STATE_SENDING = 2L
        const val MESSAGE_STATE_ERROR = 4L
    }

    // Set by onRefresh and not reset in this class; isLoading reads it to decide whether to finish
    // the view.
    private var refreshing: Boolean = false
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    // Display order is oldest first: older pages are inserted at index 0 and newer ones appended.
    private val items: MutableList<TypedValue<Message>> = ArrayList()
    private var invitation: Invitation = Invitation()
    private var job: Job = Job()
    private var company: Company = Company()

    private fun inflate(layoutId: Int, root: ViewGroup): View {
        return inflater.inflate(layoutId, root, false)
    }

    // Mutates the message itself: for Text type each newline in text becomes <br/>, so "a\nb" is
    // stored as "a<br/>b", and null text stays null. A message with isSender false maps to
    // MESSAGE_ME_TEXT_TYPE, and one with isSender true to MESSAGE_OTHER_TEXT_TYPE; any other type
    // gets code 0.
    private fun toTypedValue(message: Message): TypedValue<Message> {
        when (message.type) {
            MESSAGE_TYPE_TEXT -> {
                message.text = message.text?.replace("\n", "<br/>")

                return when (message.isSender) {
                    false -> TypedValue(MESSAGE_ME_TEXT_TYPE, message)
                    else -> TypedValue(MESSAGE_OTHER_TEXT_TYPE, message)
                }
            }
        }

        return TypedValue(0, message)
    }

    // The temp- prefix marks a row the server has not confirmed, and loadNewerMessages skips such
    // rows when it picks its paging cursor. Setting isSender false makes the row render as
    // MESSAGE_ME_TEXT_TYPE.
    private fun markAsTemp(message: Message, state: Long) {
        message.id = "temp-${ExpiryChecker.instance.now()}"
        message.state = state
        message.isSender = false
    }

    // Finds the row by the temporary id and puts the server's message in its place. If no row has
    // that id, nothing changes.
    private fun replaceMessage(message: Message, newMessage: Message?) {
        val index = items.indexOfFirst { it.payload.id == message.id!! }

        if (index != -1) {
            items[index] = toTypedValue(newMessage!!)
            notifyItemChanged(index)
        }
    }

    private fun addMessage(message: Message) {
        items.add(toTypedValue(message))
        notifyItemInserted(items.size - 1)
    }

    // Sets the state on the stored payload, which is the same Message object, then redraws that
    // row; it does nothing when no row has the id.
    private fun updateState(message: Message, state: Long) {
        val index = items.indexOfFirst { it.payload.id == message.id!! }

        if (index != -1) {
            items[index].payload.state = state
            notifyItemChanged(index)
        }
    }

    private fun sendMessage(message: Message, scrollToBottom: Boolean) {
        // Added before the request so it shows at once, in sending state; a retried row is sent again in place.
        if (items.none { it.payload.id == message.id }) addMessage(message) else updateState(message, MESSAGE_STATE_SENDING)

        // Only new messages scroll: updateLoadingState(false) gives the view the last position,
        // which is the row just added.
        if (scrollToBottom)
            updateLoadingState(false)

        // Sends rawText, the unconverted input, rather than text, which toTypedValue rewrote with
        // <br/>; a null rawText sends an empty string.
        invitationService.sendTextMessage(invitation.id!!, message.rawText ?: "")
                .subscribeOnIo()
                .observeOnMainThread()
                .bindLifecycle(lifeCycleProvider)
                .subscribe({
                    // On success the server's message, which carries the real id, takes the
                    // temporary row's place.
                    replaceMessage(message, it)
                    view.hideLoading()
                }, {
                    // On failure the row keeps its temp id and is set to error state, so
                    // bindSenderView shows its retry button.
                    updateState(message, MESSAGE_STATE_ERROR)
                    view.toastMessage(it.process(context))
                })
    }

    private fun bindText(message: String, textView: TextView) {
        val spannable = SpannableStringBuilder()
        spannable.append(SafeURLSpan.linkifyText(message, 15))
        textView.text = spannable
    }

    // Binds MESSAGE_ME_TEXT_TYPE rows. The retry button's visibility is set on every bind, so a
    // recycled holder does not keep an earlier row's button. INVISIBLE keeps the button's space in
    // the layout.
    private fun bindSenderView(viewHolder: InvitationMessageViewHolder, message: Message) {
        bindText(message.text ?: "", viewHolder.messageView)
        viewHolder.messageView.movementMethod = LinkMovementMethod.getInstance()

        if (MESSAGE_STATE_ERROR == message.state) {
            viewHolder.retryButton.visibility = View.VISIBLE
            // Retry resends the same Message object, so its temp id still matches the row and
            // sendMessage updates that row instead of adding one.
            viewHolder.retryButton.setOnClickListener { sendMessage(message, scrollToBottom = false) }
        } else {
            viewHolder.retryButton.visibility = View.INVISIBLE
        }

        viewHolder.atView.text = message.at
    }

    private fun bindReceiverView(viewHolder: InvitationAtViewHolder, message: Message) {
        bindText(message.text ?: "", viewHolder.messageView)
        viewHolder.messageView.movementMethod = LinkMovementMethod.getInstance()
        viewHolder.atView.text = message.at
    }

    // Does nothing on an empty list; otherwise it passes the last position, so 5 items give
    // position 4.
    private fun updateLoadingState(showLoading: Boolean) {
        val itemCount = itemCount

        if (itemCount > 0) {
            view.showLoadingState(itemCount - 1, showLoading)
        }
    }

    // The cursor is the newest row without a temp- id, so unsent or failed messages never act as
    // the paging anchor. When there is no such row, the full list is fetched and appended after
    // the rows already present.
    private fun loadNewerMessages() {
        val lastMessage = items.lastOrNull { it.payload is Message && it.payload.id?.startsWith("temp-") != true }?.payload as? Message

        val loadMoreFromServer: Observable<List<Message>> = if (null == lastMessage) {
            invitationService.getInvitationMessages(invitation.id!!)
        } else {
            invitationService.getNextInvitationMessages(invitation.id!!, lastMessage.id!!)
        }

        loadMoreFromServer
                .subscribeOnIo()
                .observeOnMainThread()
                .bindLifecycle(lifeCycleProvider)
                .subscribe({ list ->
                    val newItems = list.map { toTypedValue(it) }

                    // An empty page changes nothing. New rows go after any temp rows already at
                    // the end.
                    if (newItems.isNotEmpty()) {
                        val start = items.size
                        items.addAll(newItems)
                        notifyItemRangeInserted(start, newItems.size)

                        if (!view.isActive())
                            scrollToBottom()
                    }
                }, {
                    view.toastMessage(it.process(context))
                })
    }

    // Captures the last position when called, so 10 items give 9, and passes it to
    // view.showLoadingState after a 300 ms delay; errors are dropped through IgnoreErrorAction.
    private fun scrollToBottom() {
        Observable.just(items.size - 1)
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOnIo()
                .observeOnMainThread()
                .bindLifecycle(lifeCycleProvider)
                .subscribe({ view.showLoadingState(it, false) }, IgnoreErrorAction)
    }

    // Must run before start and the other calls, because they all read invitation.id. An accepted
    // invitation calls view.showEmpty and any other calls showRetry; the job title and company
    // name go to showJobTitle and showError.
    override fun handleIntent(intent: Intent) {
        invitation = intent.getParcelableExtra("InvitationMessagesActivity.EXTRA_INVITATION")
        job = intent.getParcelableExtra("InvitationMessagesActivity.EXTRA_JOB")
        company = intent.getParcelableExtra("InvitationMessagesActivity.EXTRA_COMPANY")

        if (null == invitation.id) {
            throw IllegalArgumentException("invitation id is null")
        } else {
            if (invitation.accepted) {
                view.showEmpty()
            } else {
                view.showRetry()
            }

            view.showJobTitle(job.title)
            view.showError(company.name)
        }
    }

    // Builds a temporary Text message from the typed string: rawText keeps it for sending, and
    // text is what the row shows after newline conversion.
    override fun onMessageClick(message: String) {
        val newMessage = Message()
        markAsTemp(newMessage, MESSAGE_STATE_SENDING)
        newMessage.type = MESSAGE_TYPE_TEXT
        newMessage.rawText = message
        newMessage.text = message

        sendMessage(newMessage, scrollToBottom = true)
    }

    // Pages backwards from the first row's id and prepends the result at index 0 in the order the
    // server returns it. An empty list leaves nothing to page from, so only the retry indicator is
    // hidden.
    override fun loadInvitations() {
        val firstMessage = items.firstOrNull { it.payload is Message }?.payload as? Message

        if (null == firstMessage) {
            view.hideRetry()
        } else {
            invitationService.getPreviousInvitationMessages(invitation.id!!, firstMessage.id!!)
                    .subscribeOnIo()
                    .observeOnMainThread()
                    .bindLifecycle(lifeCycleProvider)
                    .subscribe({ newChats ->
                        view.hideRetry()

                        val newItems = newChats.map { toTypedValue(it) }

                        if (newItems.isNotEmpty()) {
                            items.addAll(0, newItems)
                            notifyItemRangeInserted(0, newItems.size)
                        }
                    }, {
                        view.hideRetry()
                        view.toastMessage(it.process(context))
                    })
        }
    }

    // Hands the stored invitation, job and company to the view; before handleIntent these are the
    // empty defaults.
    override fun onRetry() {
        view.showInvitation(invitation, job, company)
    }

    // Sets refreshing so that a later isLoading call finishes the view, then fetches messages
    // newer than the last confirmed row.
    override fun onRefresh() {
        refreshing = true
        view.showEmpty()

        loadNewerMessages()
    }

    override fun start() {
        // Registered here and unregistered in stop, so InvitationEvent is handled while the screen
        // exists.
        EventBus.getDefault().register(this)

        // The initial load replaces the whole list, dropping any rows already there, temp rows
        // included.
        view.setRefreshing(true)
        invitationService.getInvitationMessages(invitation.id!!)
                .subscribeOnIo()
                .observeOnMainThread()
                .bindLifecycle(lifeCycleProvider)
                .subscribe({ messages ->
                    view.setRefreshing(false)
                    items.clear()
                    items.addAll(messages.map { toTypedValue(it) })
                    notifyDataSetChanged()

                    if (!view.isActive())
                        scrollToBottom()
                }, {
                    view.setRefreshing(false)
                    view.toastMessage(it.process(context))
                })
    }

    override fun stop() {
        EventBus.getDefault().unregister(this)
    }

    // Posts a read event keyed by the invitation id, which getTitle returns.
    override fun pause() {
        EventBus.getDefault().post(InvitationMessageReadEvent(getTitle()))
    }

    override fun isLoading(): Boolean {
        // After accepting here, Back reports RESULT_OK so the invitation screen shows it accepted.
        return if (refreshing) {
            view.finishView()
            true
        } else false
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Codes other than the two text types map to 0, and onCreateViewHolder turns 0 into a
    // placeholder row.
    override fun getItemViewType(position: Int): Int {
        return when (items[position].code) {
            MESSAGE_ME_TEXT_TYPE -> MESSAGE_ME_TEXT_TYPE
            MESSAGE_OTHER_TEXT_TYPE -> MESSAGE_OTHER_TEXT_TYPE
            else -> 0
        }
    }

    // Returns the invitation id; onEvent and pause use it to match events to this conversation. It
    // throws if handleIntent has not set an id.
    override fun getTitle(): String {
        return invitation.id!!
    }

    // Placeholder holders match neither branch and are left unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InvitationMessageViewHolder -> bindSenderView(holder, items[position].payload)
            is InvitationAtViewHolder -> bindReceiverView(holder, items[position].payload)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MESSAGE_ME_TEXT_TYPE -> InvitationMessageViewHolder(inflate(R.layout.item_invitation_me_text, parent))
            MESSAGE_OTHER_TEXT_TYPE -> InvitationAtViewHolder(inflate(R.layout.item_invitation_other_text, parent))
            else -> PlaceholderViewHolder(inflate(R.layout.item_invitation_hint, parent))
        }
    }

    // Delivered on the main thread, so items is read on the same thread that applies server
    // results; events for other invitations are ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InvitationEvent) {
        if (event.id == getTitle()) {
            loadNewerMessages()
        }
    }

    // Error handler that discards the failure, used by scrollToBottom so a failed delayed scroll
    // shows nothing to the user.
    private object IgnoreErrorAction : Action1<Throwable> {
        override fun call(t: Throwable?) {
            //ignore
        }
    }
}
