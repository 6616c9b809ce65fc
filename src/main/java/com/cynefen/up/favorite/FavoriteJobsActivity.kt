/*
 * Shows the user's favorite jobs in a pull-to-refresh list and acts as the view side of the
 * favorite contract. onCreate sets the layout and fills the Kodein injector. It then wires the
 * list to the presenter, which it casts to a RecyclerView adapter and a FooterProgress, and starts
 * the presenter. A swipe reloads the list from the start, and scrolling near the end asks for the
 * next page. A job picked in the list opens JobActivity, and a matching result from there removes
 * that job.
 */
package com.cynefen.up.favorite

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.up.R
import com.cynefen.up.job.JobActivity
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.ui.widget.DividerItemDecoration
import com.cynefen.up.ui.widget.FooterProgress
import com.cynefen.up.util.ListEndChecker
import com.cynefen.up.util2.ViewUtils
import org.jetbrains.anko.startActivityForResult

class FavoriteJobsActivity : BaseActivity(), KodeinInjectedBase, FavoriteContract.FavoriteView {

    companion object {

        /**
         * Request code that onActivityResult checks, so it only acts on results from the
         * JobActivity that showDialog launched.
         */
        private val REQUEST_SELECT_JOB = 9428
    }

    /**
     * Subclass that keeps the presenter's generic type, so Kodein can look it up by its full type.
     */
    class PresenterProvider : TypeReference<FavoriteContract.FavoritePresenter>()

    override val statPageName: String by lazy { getString(R.string.stat_page_favorite_jobs) }

    override val injector = KodeinInjector()

    private val noResultTv: TextView by bindView(R.id.tv_no_result)
    private val errorTv: TextView by bindView(R.id.tv_error)
    private val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.swipe_refresh_layout)
    private val recyclerView: RecyclerView by bindView(R.id.rv_content)

    /**
     * Resolved from the injector on first use, so initModules must inject before initViews or
     * start reads it.
     */
    private val presenter: FavoriteContract.FavoritePresenter by injector.typed.instance(PresenterProvider(), null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.favorite_jobs_act)
        setTitleRes(R.string.text_favorite_jobs)
        // Must come before initViews, which reads presenter from the injector.
        initModules()
        initViews()
        presenter.start()
    }

    override fun initModules() {
        injector.inject(Kodein {
            import(FavoriteModule.createFavoriteStore(this@FavoriteJobsActivity, this@FavoriteJobsActivity, this@FavoriteJobsActivity))
        })
    }

    private fun initViews() {
        noResultTv.text = getString(R.string.text_favorite_jobs_no_result)
        // The presenter doubles as the list adapter, so this cast fails unless the injected
        // presenter is also a RecyclerView.Adapter.
        recyclerView.adapter = presenter as RecyclerView.Adapter<*>
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this, R.color.divider_2, 1f, 16f))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
                if (ListEndChecker.instance.shouldLoadMore(dy, layoutManager)) {
                    // While a page is loading the adapter shows its footer, so this check keeps
                    // scrolling from starting a second page request.
                    if (!(presenter as FooterProgress).hasFooter()) {
                        presenter.refreshFavorites()
                    }
                }
            }
        })
        // A swipe reloads the first page and does not append to the list.
        swipeRefreshLayout.setOnRefreshListener {
            presenter.loadFavorites()
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.md_blue_500, R.color.md_teal_500, R.color.md_amber_500, R.color.md_pink_500)
    }

    /**
     * 选中职位，显示职位详情
     */
    override fun showDialog(jobId: String, companyId: String) {
        startActivityForResult<JobActivity>(REQUEST_SELECT_JOB,
                "JobActivity.EXTRA_JOB_ID" to jobId,
                "JobActivity.EXTRA_COMPANY_ID" to companyId)
    }

    /**
     * Hides both status texts; the adapter calls this after a load that returned jobs.
     */
    override fun showLoading() {
        ViewUtils.gone(noResultTv)
        ViewUtils.gone(errorTv)
    }

    /**
     * Shows the no-result text; the adapter calls this when a load returns nothing or the last job
     * is removed.
     */
    override fun hideLoading() {
        ViewUtils.show(noResultTv)
        ViewUtils.gone(errorTv)
    }

    override fun showError() {
        ViewUtils.gone(noResultTv)
        ViewUtils.show(errorTv)
    }

    /**
     * Starts the refresh spinner; the adapter calls this only before the load made by start.
     */
    override fun showEmpty() {
        swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Stops the spinner once a load ends, whether it succeeded or failed.
     */
    override fun showContent() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_SELECT_JOB -> {
                // Only result code 129 with an intent that carries a job id removes that job;
                // other codes, and results for other requests, are ignored.
                if (resultCode == 129 && data != null) {
                    val jobId = data.getStringExtra("JobActivity.EXTRA_JOB_ID")
                    if (jobId != null) {
                        presenter.removeFavorite(jobId)
                    }
                }
            }
        }
    }

}
