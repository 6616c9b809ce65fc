/*
 * Shows a job list in a pull-to-refresh RecyclerView whose adapter is the injected presenter, and
 * turns presenter callbacks into view states and screen changes. The presenter is built by Kodein
 * when the fragment first becomes visible: onLazyLoad fills the injector from a module that
 * receives this fragment as its view, and only then do the toolbar, the list and presenter.start()
 * run. Scrolling to the end and pulling to refresh are passed on to the presenter. The presenter
 * in turn calls back to switch between the list, the no-result group and the error text, or to
 * open other activities.
 */
package com.cynefen.up.jobs

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.up.R
import com.cynefen.up.applied.AppliedJobsActivity
import com.cynefen.up.favorite.FavoriteJobsActivity
import com.cynefen.up.job.JobActivity
import com.cynefen.up.job.JobCustomizeDialog
import com.cynefen.up.jobrequirements.JobRequirementsActivity
import com.cynefen.up.profile.ProfileActivity
import com.cynefen.up.ui.fragment.LazyLoadFragment
import com.cynefen.up.ui.widget.DividerItemDecoration
import com.cynefen.up.ui.widget.FooterProgress
import com.cynefen.up.util.ListEndChecker
import com.cynefen.up.util2.invisible
import com.cynefen.up.util2.show as visible
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class JobsFragment : LazyLoadFragment(), KodeinInjectedBase, JobsContract.View2 {

    /**
     * Subclassing TypeReference keeps the generic Presenter type at runtime so Kodein can match
     * the binding.
     */
    class PresenterToken : TypeReference<JobsContract.Presenter>()
    
    override val injector: KodeinInjector = KodeinInjector()
    private val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.swipe_refresh_layout)
    private val recyclerView: RecyclerView by bindView(R.id.rv_content)
    private val toolBar: Toolbar by bindView(R.id.toolbar)
    private val noResultIv: ImageView by bindView(R.id.iv_no_result)
    private val greyArrowIv: ImageView by bindView(R.id.iv_grey_arrow)
    private val noResultTv: TextView by bindView(R.id.tv_no_result)
    private val errorTv: TextView by bindView(R.id.tv_error)
    private var jobDialog: JobCustomizeDialog? = null
    /**
     * Resolved through the injector, so reading it before onLazyLoad has injected throws
     * KodeinInjector.UninjectedException.
     */
    private val presenter: JobsContract.Presenter by injector.typed.instance(PresenterToken(), null)

    private fun setupRecyclerView() {
        // The injected presenter must also be a RecyclerView.Adapter; any other implementation
        // fails this cast.
        recyclerView.setAdapter(presenter as RecyclerView.Adapter<*>)
        val layoutManager = LinearLayoutManager(getActivity())
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.addItemDecoration(DividerItemDecoration(activity, R.color.divider_2, 0.5f, 16f))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView?, dx: Int, dy: Int) {
                val llm = view?.layoutManager as LinearLayoutManager
                // While the footer is present, further scroll events that reach the end of the
                // list return early, so only one onDetach call goes out until the footer is
                // removed.
                if (ListEndChecker.instance.shouldLoadMore(dy, llm)) {
                    // The presenter must also implement FooterProgress for this cast.
                    if ((presenter as FooterProgress).hasFooter()) {
                        return
                    }
                    presenter.onDetach()
                }
            }
        })

        // A pull gesture goes to presenter.onAttach; the spinner is stopped later through
        // hideApplyButton.
        swipeRefreshLayout.setOnRefreshListener {
                presenter.onAttach()
            }
                
        swipeRefreshLayout.setColorSchemeResources(R.color.md_blue_500, R.color.md_teal_500, R.color.md_amber_500, R.color.md_pink_500)

        
    }

    private fun setupToolbar() {
        toolBar.setTitle(getString(R.string.text_job))
        toolBar.inflateMenu(R.menu.jobs_menu)
        toolBar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_customize -> {
                        // Created on first use, then the same dialog, bound to this activity and
                        // presenter, is shown again on later taps.
                        if (jobDialog == null) {
                            jobDialog = JobCustomizeDialog(activity, presenter)
                        }
                        jobDialog!!.show()
                        return true
                    }
                    R.id.action_to_applied_jobs -> {
                        activity.startActivity<AppliedJobsActivity>()
                        return true
                    }
                    R.id.action_to_favorite_jobs -> {
                        activity.startActivity<FavoriteJobsActivity>()
                        return true
                    }
                    else -> return false
                }

            }
        })
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated view is not attached to the container here; the fragment host attaches it.
        return inflater.inflate(R.layout.jobs_frag, container, false)!!
    }

    override fun showCompanyInfo(jobId: String, companyId: String) {
        // Extras are keyed by these literal strings, which the receiving activity must read with
        // the same keys.
        startActivity(context.intentFor<JobActivity>(Pair("JobActivity.EXTRA_JOB_ID", jobId), Pair("JobActivity.EXTRA_COMPANY_ID", companyId)))
    }

    override fun hideApplyButton() {
        swipeRefreshLayout.setRefreshing(false)
    }

    /**
     * The list is shown and both the no-result group and the error text are hidden.
     */
    override fun showApplyButton() {
        recyclerView.visible()
        arrayOf(noResultIv, noResultTv, greyArrowIv).forEach { it.invisible() }
        errorTv.invisible()
    }

    override fun showLoading2() {
        // The no-result image, text and arrow are shown instead of the list.
        recyclerView.invisible()
        arrayOf(noResultIv, noResultTv, greyArrowIv).forEach { it.visible() }
        errorTv.invisible()
    }

    override fun hideLoading2() {
        // Only the error text is left shown.
        recyclerView.invisible()
        arrayOf(noResultIv, noResultTv, greyArrowIv).forEach { it.invisible() }
        errorTv.visible()
    }

    override fun showError() {
        startActivity(context.intentFor<ProfileActivity>())
    }

    override fun finishView() {
        startActivity(context.intentFor<JobRequirementsActivity>())
    }

    override fun onFirstVisible() {
        // Injection must come before the setup calls, because setupRecyclerView reads presenter at
        // once.
        swipeRefreshLayout.visible()
        onLazyLoad()
        setupToolbar()
        setupRecyclerView()
        presenter.start()
    }

    override fun onLazyLoad() {
        // Injects the presenter's dependencies from the jobs module
        injector.inject(Kodein {
            import(JobsModuleKt.createModule(this@JobsFragment as JobsContract.View2, activity, this@JobsFragment))
        })
    }

    override fun onRefresh() {
        // Only turns the spinner on; no presenter call is made here.
        swipeRefreshLayout.setRefreshing(true)
    }

    override fun onResumeVisible() {
        super.onResumeVisible()
        // Runs each time the fragment becomes visible again, after the base class handling.
        presenter.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A KodeinInjector.UninjectedException from destroy is swallowed so the dialog below is still dismissed.
        try {
            // If the fragment is destroyed before onFirstVisible ran, the injector is still empty
            // and this read throws.
            presenter.stop()
        } catch (e: KodeinInjector.UninjectedException) {
        }
        jobDialog?.dismiss()
    }

}
