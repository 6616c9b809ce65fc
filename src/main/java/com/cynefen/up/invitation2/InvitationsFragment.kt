/*
 * Shows a pull-to-refresh list of invitations whose adapter is the injected presenter, and acts as
 * the view side of InvitationContract. On first visibility it builds a Kodein container from
 * createInvitationModule and injects it, then wires the RecyclerView and SwipeRefreshLayout to the
 * presenter, and only then starts the presenter. The presenter drives the screen through the
 * override methods: the refresh indicator, saving and restoring the scroll position, switching
 * among content, error and no-result states, and opening one invitation. The presenter must not be
 * read before injection, because it is resolved lazily from the injector.
 */
package com.cynefen.up.invitation2

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.up.R
import com.cynefen.up.invitation.InvitationActivity
import com.cynefen.up.invitation2.InvitationModule.createInvitationModule
import com.cynefen.up.ui.fragment.LazyLoadFragment
import com.cynefen.up.ui.widget.DividerItemDecoration
import com.cynefen.up.ui.widget.FooterProgress
import com.cynefen.up.util.ListEndChecker
import com.cynefen.up.util2.gone as hide
import com.cynefen.up.util2.show
import org.jetbrains.anko.intentFor

class InvitationsFragment : LazyLoadFragment(), KodeinInjectedBase, InvitationContract.View {

    override val injector = KodeinInjector()


    private val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.swipe_refresh_layout)

    private fun setupSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener {
            // Pulling down only asks the presenter to refresh; the spinner is turned off in
            // stopRefreshing, not here.
            presenter.refresh()
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.md_blue_500, R.color.md_teal_500, R.color.md_amber_500, R.color.md_pink_500)
    }

    private val recyclerView: RecyclerView by bindView(R.id.rv_content)

    private fun setupRecyclerView() {
        // The presenter object doubles as the adapter, so this cast throws ClassCastException if
        // the injected presenter is not a RecyclerView.Adapter.
        recyclerView.adapter = presenter as RecyclerView.Adapter<*>
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(
                DividerItemDecoration(activity, R.color.divider_2, 0.5f, 16.0f)
        )
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                // The cast relies on the LinearLayoutManager set in setupRecyclerView; a null
                // recyclerView would also fail this cast.
                val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
                val listEndChecker = ListEndChecker.instance
                if (listEndChecker.shouldLoadMore(dy, layoutManager)) {
                    // A footer being shown is taken as a load in progress, so further scroll
                    // events skip loadMore until the footer is removed.
                    if (!(presenter as FooterProgress).hasFooter()) {
                        presenter.loadMore()
                    }
                }
            }
        })
    }


    private val getNewInvitationButton by bindView<Button>(R.id.btn_get_new_invitation)
    private val noResultIv by bindView<ImageView>(R.id.iv_tutorial)
    private val greenArrowIv by bindView<ImageView>(R.id.iv_green_arrow)
    private val noResultTv by bindView<TextView>(R.id.tv_no_result)
    private val errorTv by bindView<TextView>(R.id.tv_error)

    /**
     * Looked up lazily from injector on first access; reading it before onLazyLoad has injected
     * throws KodeinInjector.UninjectedException, which is why onDestroy catches that exception.
     */
    private val presenter: InvitationContract.Presenter by injector.typed.instance(PresenterTypeToken(), null)

    override fun createContentView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.invitations_frag, viewGroup, false)!!
    }

    override fun onFirstVisible() {
        swipeRefreshLayout.show()
        // Injection must come before setupViews and start, because both of them read presenter.
        onLazyLoad()
        setupViews()
        presenter.start()
    }

    private fun setupViews() {
        setupRecyclerView()
        setupSwipeRefreshLayout()
    }

    override fun onLazyLoad() {
        // Each call builds a fresh Kodein container from the invitation module for this fragment
        // and its activity.
        injector.inject(Kodein {
            import(createInvitationModule(this@InvitationsFragment, activity, this@InvitationsFragment))
        })
    }

    override fun openInvitation(id: String) {
        // The extra key is a plain string literal, so the receiving activity must read exactly
        // this key.
        startActivity(context.intentFor<InvitationActivity>("InvitationActivity.EXTRA_INVITATION_ID" to id))
    }

    override fun showRefreshing() {
        swipeRefreshLayout.isRefreshing = true
    }

    override fun stopRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Both stay null until saveScrollPosition runs, and restoreScrollPosition does nothing until
     * both are set.
     */
    private var firstVisiblePosition: Int? = null
    private var firstVisibleTop: Int? = null

    override fun saveScrollPosition() {
        val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // When no view is found for that position, firstVisibleTop keeps its earlier value.
        val view = layoutManager.findViewByPosition(firstVisiblePosition!!)
        if (view != null) {
            firstVisibleTop = view.top
        }
    }

    override fun restoreScrollPosition() {
        if (firstVisiblePosition != null && firstVisibleTop != null) {
            val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
            // Using the saved top as the offset puts the first item back at the same pixel
            // distance, e.g. position 5 with top -40 is shown with 40 px of it scrolled past the
            // top edge.
            layoutManager.scrollToPositionWithOffset(firstVisiblePosition!!, firstVisibleTop!!)
        }
    }

    /**
     * Each state method makes exactly one of three groups visible: the list, the error text, or
     * the three no-result views.
     */
    override fun showContent() {
        recyclerView.show()
        arrayOf(noResultIv, noResultTv, greenArrowIv).forEach {
            it.hide()
        }
        errorTv.hide()
    }

    override fun showError() {
        recyclerView.hide()
        arrayOf(noResultIv, noResultTv, greenArrowIv).forEach {
            it.hide()
        }
        errorTv.show()
    }

    override fun showNoResult() {
        recyclerView.hide()
        arrayOf(noResultIv, noResultTv, greenArrowIv).forEach {
            it.show()
        }
        errorTv.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A KodeinInjector.UninjectedException thrown by stop() is dropped so onDestroy still completes.
        try {
            presenter.stop()
        } catch (e: KodeinInjector.UninjectedException) {
        }
    }

    /**
     * Carries the full generic type InvitationContract.Presenter to Kodein's typed lookup, which a
     * plain class reference would lose to erasure.
     */
    class PresenterTypeToken : TypeReference<InvitationContract.Presenter>()
}
