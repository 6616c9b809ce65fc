/*
 * Shows the user's applied jobs in a list with pull-to-refresh and paging on scroll. onCreate sets
 * the layout, injects the presenter from the module returned by AppliedFlowKt.createFlow, makes
 * that presenter the RecyclerView's adapter, then starts it. The presenter calls back through the
 * AppliedView methods here, which toggle the no-result and error texts or the refresh spinner, or
 * open JobActivity.
 */
package com.cynefen.up.applied

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.cynefen.up.R
import com.cynefen.up.job.JobActivity
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.ui.widget.DividerItemDecoration
import com.cynefen.up.ui.widget.FooterProgress
import com.cynefen.up.util.ListEndChecker
import com.cynefen.up.util2.gone as hide
import com.cynefen.up.util2.show
import org.jetbrains.anko.startActivity

class AppliedJobsActivity : BaseActivity(), KodeinInjectedBase, AppliedContract.AppliedView {

    override val injector = KodeinInjector()
    override val statPageName by lazy { getString(R.string.stat_page_applied_jobs) }
    /**
     * This is resolved from the injector, so it must not be read until initModules has run in
     * onCreate.
     */
    private val presenter by injector.typed.instance<AppliedContract.AppliedPresenter>(PresenterProvider(), null)
    private val noResultTv by bindView<TextView>(R.id.tv_no_result)
    private val errorTv by bindView<TextView>(R.id.tv_error)
    private val swipeRefreshLayout by bindView<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_content)

    /**
     * Hides both texts; JobsAdapter calls it after a load that returns jobs.
     */
    override fun showLoading() {
        noResultTv.hide()
        errorTv.hide()
    }

    /**
     * Despite its name, this shows the no-result text; JobsAdapter calls it when a load returns an
     * empty list.
     */
    override fun hideLoading() {
        noResultTv.show()
        errorTv.hide()
    }

    /**
     * Shows the error text; JobsAdapter calls it after a failed load.
     */
    override fun showEmptyState() {
        noResultTv.hide()
        errorTv.show()
    }

    /**
     * Turns the refresh spinner on; JobsAdapter calls it only for the load started by start.
     */
    override fun showJobList() {
        swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Turns the spinner off when a load succeeds or fails.
     */
    override fun showCompanyList() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun showMessage(jobId: String, companyId: String) {
        // JobActivity has to read these exact literal keys to get the ids.
        startActivity<JobActivity>(
                "JobActivity.EXTRA_JOB_ID" to jobId, "JobActivity.EXTRA_COMPANY_ID" to companyId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.favorite_jobs_act)
        setTitleRes(R.string.text_applied_jobs)
        // Injection must come before setupViews and start, because both read presenter.
        initModules()
        setupViews()
        presenter.start()
    }

    override fun initModules() {
        injector.inject(Kodein {
            import(AppliedFlowKt.createFlow(this@AppliedJobsActivity, this@AppliedJobsActivity, this@AppliedJobsActivity))
        })
    }

    private fun setupViews() {
        noResultTv.text = getString(R.string.text_applied_jobs_no_result)
        recyclerView.adapter = presenter as RecyclerView.Adapter<*>
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this, R.color.divider_2, 1f, 16f))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                val checker = ListEndChecker.instance
                val layoutManager = recyclerView?.layoutManager
                if (checker.shouldLoadMore(dy, layoutManager as LinearLayoutManager)) {
                    // JobsAdapter shows its footer from the page request until the result arrives,
                    // so this check stops a second page request while one is running.
                    if (!(presenter as FooterProgress).hasFooter()) {
                        presenter.onLoadMore()
                    }
                }
            }
        })
        swipeRefreshLayout.setOnRefreshListener {
            // The gesture starts the spinner itself, which is why onRefresh does not call
            // showJobList.
            presenter.onRefresh()
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.md_blue_500, R.color.md_teal_500, R.color.md_amber_500, R.color.md_pink_500)
    }
}
