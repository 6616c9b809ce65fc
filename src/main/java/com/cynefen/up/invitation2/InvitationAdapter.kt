/*
 * Serves as both the RecyclerView adapter and the presenter for the invitation list. It holds the
 * loaded ListDTO items, a paging end flag and an unread badge total. start() registers on the
 * EventBus and loads the list, pairing the badge count request with the list request. Scrolling
 * calls loadMore to append older pages until a short page arrives. An InvitationEvent merges newer
 * items at the top, a read event clears one item's badge, and stop() unregisters from the bus.
 */
package com.cynefen.up.invitation2

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.config.ValidationConfig
import com.cynefen.up.data.entity.invitation.ListDTO
import com.cynefen.up.data.source.InvitationService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.homepage.HomePageBadgeEvent
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import com.cynefen.up.ui.widget.FooterAdapter
import com.cynefen.up.util2.ListUtils
import logging.log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.functions.Func2
import java.util.concurrent.TimeUnit

class InvitationAdapter(private val context: Context,
                        private val view: InvitationContract.View,
                        private val invitationService: InvitationService,
                        private val lifeCycleProvider: LifecycleProvider) : FooterAdapter(), InvitationContract.Presenter {

    /**
     * Full reload that replaces every item; it resets reachedEnd so paging can resume afterwards,
     * and refresh() passes false so setToastLong is not switched on.
     */
    private fun fetchInvitations(showLoading: Boolean = true) {
        reachedEnd = false

        if (showLoading) {
            view.setToastLong(true)
        }

        // zip emits only after both the badge count and the list have emitted, and an error in
        // either one goes to the error handler.
        Observable.zip(invitationService.getInvitationsBadge(), invitationService.getInvitations(), BadgeListZipper()).subscribeOnIo().observeOnMainThread().bindLifecycle(lifeCycleProvider)
                .subscribe({ result ->
                    view.setToastLong(false)
                    view.stopRefreshing()

                    // The keys "result" and "badge" must match the map built by BadgeListZipper,
                    // and both casts are unchecked.
                    val list = result["result"] as List<ListDTO>
                    items.clear()
                    items.addAll(list)
                    // The whole list is swapped, so every position is invalidated at once.
                    notifyDataSetChanged()
                    if (list.isEmpty()) {
                        view.showNoResult()
                    } else {
                        view.showContent()
                    }

                    // The server count replaces the local total before being posted to the home
                    // page.
                    badgeCount = result["badge"] as Int
                    EventBus.getDefault().post(HomePageBadgeEvent(0, badgeCount))
                }, { e ->
                    view.showError()
                    view.setToastLong(false)
                    view.stopRefreshing()
                    view.toastMessage(e.process(context))
                })
    }

    private fun refreshInvitations() {
        // Asks for invitations newer than the first item's refreshAt, falling back to a full fetch
        // when the list is empty or that refreshAt is null.
        val nextInvitationsObservable = items.firstOrNull()?.refreshAt?.let { invitationService.getNextInvitations(it) } ?: invitationService.getInvitations()
        Observable.zip(invitationService.getInvitationsBadge(), nextInvitationsObservable, BadgeListCombiner()).subscribeOnIo().observeOnMainThread().bindLifecycle(lifeCycleProvider)
                .subscribe({ result ->
                    val list = result["result"] as List<ListDTO>
                    // An empty answer leaves items and the refreshing state untouched, though the
                    // badge below is still updated.
                    if (list.isNotEmpty()) {
                        view.showRefreshing()

                        // Keep only the old items that did not come back with the new ones
                        val oldList = ArrayList<ListDTO>(items).filter { !list.contains(it) }
                        // Matching relies on ListDTO equality: with items [A,B,C] and a reply
                        // [D,B], oldList is [A,C] and the fresh entries are passed first to
                        // ListUtils.plus.
                        val newList = list.toMutableList()

                        val mergedList = ListUtils.plus(newList, oldList)
                        // This is captured before clear(), which would otherwise always make it
                        // true; it decides whether to leave the empty state.
                        val itemsWasEmpty = items.isEmpty()
                        items.clear()
                        items.addAll(mergedList)
                        notifyDataSetChanged()
                        // Keeps the refreshing indicator visible for 500 ms after the update; this
                        // timer is not bound to the lifecycle.
                        Observable.just(true).delay(500L, TimeUnit.MILLISECONDS).subscribeOnIo().observeOnMainThread().subscribe({
                            view.stopRefreshing()
                        }, { e ->
                            Logger.log(e)
                        })

                        if (itemsWasEmpty) {
                            view.showContent()
                        }
                    }

                    badgeCount = result["badge"] as Int
                    EventBus.getDefault().post(HomePageBadgeEvent(0, badgeCount))

                }, { e ->
                    view.toastMessage(e.process(context))
                })
    }

    /**
     * Items without an id are not opened.
     */
    override fun onItemClick(data: ListDTO) {
        data.id?.let {
            view.openInvitation(it)
        }
    }

    override fun getContentCount() = items.size

    /**
     * Every content position uses the same single view type.
     */
    override fun getContentViewType(position: Int) = getViewType()

    override fun loadMore() {
        // Does nothing while the list is empty, after a short page, or when the last item has no
        // refreshAt.
        if (items.isNotEmpty() && !reachedEnd) {
            items.last().refreshAt?.let { lastRefreshAt ->
                showFooter()
                // Zipping with a 500 ms timer keeps the footer visible for at least that long, and
                // ListPassZipper drops the timer's value.
                Observable.zip(Observable.timer(500L, TimeUnit.MILLISECONDS),
                        invitationService.getPreviousInvitations(lastRefreshAt, ValidationConfig.INSTANCE.maxLength), ListPassZipper()).subscribeOnIo().observeOnMainThread().bindLifecycle(lifeCycleProvider)
                        .subscribe(
                                { data ->
                                    hideFooter()
                                    // Older pages are appended after the current items.
                                    items.addAll(data)
                                    notifyDataSetChanged()
                                    // A short page means there is nothing more to load
                                    if (data.size < ValidationConfig.INSTANCE.maxLength) {
                                        reachedEnd = true
                                    }
                                },
                                { e ->
                                    hideFooter()
                                    view.toastMessage(e.process(context))
                                })
            }
        }
    }

    companion object {
        /**
         * The one content view type checked in onCreateContentViewHolder and onBindViewHolder;
         * being in the companion, it is shared by all instances.
         */
        private var itemViewType = 2435

        private fun getViewType() = itemViewType
    }

    /**
     * Set by a short page in loadMore and cleared only by fetchInvitations.
     */
    private var reachedEnd = false
    private val items = ArrayList<ListDTO>(0)
    /**
     * Mirrors the server total and is decremented locally when an item is read.
     */
    private var badgeCount = 0

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // Unknown view types yield null here.
        return when (viewType) {
            getViewType() -> InvitationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_invitation, parent, false), context, this)
            else -> null
        }
    }

    override fun start() {
        // Registration enables both onEvent handlers, so stop() must pair with it.
        EventBus.getDefault().register(this)
        fetchInvitations()
    }

    override fun stop() {
        EventBus.getDefault().unregister(this)
    }

    override fun onEmptyHook() {

    }

    override fun refresh() {
        fetchInvitations(showLoading = false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of other view types are not bound here.
        if (getItemViewType(position) == getViewType()) {
            (holder as InvitationViewHolder).bind(items[position])
        }
    }

    /**
     * Runs on the main thread because refreshInvitations mutates items and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InvitationEvent) {
        refreshInvitations()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InvitationMessageReadEvent) {
        // When no item has the event's id, nothing changes.
        val index = items.indexOfFirst { it.id == event.id }
        if (index >= 0) {
            if (items[index].badge > 0) {
                val id = items[index].id!!
                // The server clear is not lifecycle-bound, and the local badge, row and total are
                // updated immediately whatever its outcome.
                invitationService.clearInvitationBadge(id).subscribeOnIo().observeOnMainThread().subscribe({
                    Logger.i("clear invitation (id:$id) success")
                }, { e ->
                    Logger.e(e.process(context))
                })
                items[index].badge = 0
                notifyItemChanged(index)
                // The total goes down by one per read item.
                badgeCount--
                EventBus.getDefault().post(HomePageBadgeEvent(0, badgeCount))

            }
        }
    }

    /**
     * Packs the badge and the list under "badge" and "result", which refreshInvitations reads back
     * by cast.
     */
    private class BadgeListCombiner : Func2<Int, List<ListDTO>, Map<String, Any>> {
        override fun call(t1: Int, t2: List<ListDTO>): Map<String, Any> {
            return combine(t1, t2)
        }

        fun combine(badge: Int, list: List<ListDTO>): Map<String, Any> {
            return mapOf(Pair("badge", badge), Pair("result", list))
        }
    }

    /**
     * Builds the same two-key map for fetchInvitations.
     */
    private class BadgeListZipper : Func2<Int, List<ListDTO>, Map<String, Any>> {
        override fun call(t1: Int, t2: List<ListDTO>): Map<String, Any> {
            return combine(t1, t2)
        }

        fun combine(badge: Int, list: List<ListDTO>): Map<String, Any> {
            return mapOf(Pair("badge", badge), Pair("result", list))
        }
    }

    private class ListPassZipper : Func2<Long, List<ListDTO>, List<ListDTO>> {
        override fun call(t1: Long, t2: List<ListDTO>): List<ListDTO> {
            return passList(t1, t2)
        }

        /**
         * Returns the list unchanged; the timer's Long only serves to delay the emission.
         */
        fun passList(l: Long, list: List<ListDTO>): List<ListDTO> {
            return list
        }
    }

}
