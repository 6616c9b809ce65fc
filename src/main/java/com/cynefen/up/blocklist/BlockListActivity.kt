/*
 * Shows tabbed pages in a ViewPager, with pull-to-refresh and a confirmation dialog before
 * unblocking a selected job or company. onCreate builds the Kodein graph, wires the tabs, swipe
 * refresh and pager, and then starts the presenter. The presenter is resolved as BlockEditView but
 * also cast to PagerAdapter, so the bound instance must be both. Picking a tab moves the pager,
 * swiping the pager moves the tab strip, and refresh requests reach the presenter as the current
 * page index.
 */
package com.cynefen.up.blocklist

import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.up.R
import com.cynefen.up.ui.base.BaseActivity

class BlockListActivity : BaseActivity(), KodeinInjectedBase, BlocklistContract.BlocklistView {

    private val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.swipe_refresh_layout)
    private val progress: ProgressBar by bindView(R.id.progress)
    private val tabLayout: TabLayout by bindView(R.id.tab_layout)
    private val viewPager: ViewPager by bindView(R.id.view_pager)
    override val injector: KodeinInjector = KodeinInjector()
    /**
     * Resolved from the injector, so it may only be read after initModules has injected; onCreate
     * calls initModules before anything touches it.
     */
    private val presenter: BlocklistContract.BlockEditView by injector.typed.instance(object : TypeReference<BlocklistContract.BlockEditView>() {}, null)

    override val statPageName: String by lazy { getString(R.string.stat_page_block_list) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.block_list_act)
        setTitleRes(R.string.text_block_list)
        // Must come before the setup calls and presenter.start, because the refresh listener and
        // the pager adapter both read presenter.
        initModules()
        // Set up tabs.
        setupTabListener()
        // Set up swipe refresh layout.
        setupSwipeRefresh()
        // Set up view pager.
        setupViewPager()

        presenter.start()
    }

    override fun initModules() {
        injector.inject(Kodein {
            import(BlocklistModule.create(this@BlockListActivity, this@BlockListActivity, this@BlockListActivity))
        })
    }

    /**
     * Showing only reveals the progress bar. Hiding also stops the swipe spinner, so a refresh
     * started by a pull ends here.
     */
    override fun setLoading(show: Boolean) {
        if (show) {
            progress.setVisibility(View.VISIBLE)
        } else {
            swipeRefreshLayout.setRefreshing(false)
            progress.setVisibility(View.GONE)
        }
    }

    override fun setTabs(tabs: List<String>) {
        // Clearing first makes repeated calls replace the tabs, not append to them: two calls with
        // ["A", "B"] still leave two tabs. List order sets tab positions, which the listeners map
        // one to one onto pager pages.
        tabLayout.removeAllTabs()
        (tabs).forEach {
            val tabContentView = layoutInflater.inflate(R.layout.block_list_tab, tabLayout, false)
            val tabTextView = tabContentView.findViewById(R.id.tab_pager_title) as TextView
            tabTextView.text = it
            val tab = tabLayout.newTab().setCustomView(tabContentView)
            tabLayout.addTab(tab)
        }
    }

    override fun setSelectedJobTitle(jobTitle: String) {
        val message = getString(R.string.text_do_you_confirm_cancel_block, jobTitle)
        val confirm = getString(R.string.text_confirm)
        val cancel = getString(R.string.text_cancel)
        // jobTitle only fills the message. unblockSelectedJob takes no arguments.
        showConfirmDialog(message, confirm, cancel, DialogInterface.OnClickListener {
            dialog, which ->
            presenter.unblockSelectedJob()
        })
    }

    override fun setSelectedCompanyTitle(companyName: String) {
        val message = getString(R.string.text_do_you_confirm_cancel_block, companyName)
        val confirm = getString(R.string.text_confirm)
        val cancel = getString(R.string.text_cancel)
        // The listener ignores dialog and which, so any button that showConfirmDialog attaches it
        // to triggers the unblock.
        showConfirmDialog(message, confirm, cancel, DialogInterface.OnClickListener { dialog, which ->
            presenter.unblockSelectedCompany()
        })
    }

    private fun setupTabListener() {
        // Removing earlier listeners keeps a single listener even if setup runs again.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener {
            // Only the visible page is refreshed, identified by its index.
            presenter.refreshTab(viewPager.currentItem)
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.md_blue_500, R.color.md_teal_500, R.color.md_amber_500, R.color.md_pink_500)
    }

    private fun setupViewPager() {
        // Throws ClassCastException if the injected presenter is not a PagerAdapter.
        viewPager.adapter = (presenter as PagerAdapter)
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Refresh is turned off while dragging, so a sideways swipe is not read as a pull.
                // SETTLING matches neither branch and keeps the current state until IDLE turns
                // refresh back on.
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> swipeRefreshLayout.isEnabled = true
                    ViewPager.SCROLL_STATE_DRAGGING -> swipeRefreshLayout.isEnabled = false
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }
}
