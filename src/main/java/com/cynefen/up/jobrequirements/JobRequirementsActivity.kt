/*
 * Shows the job-requirements form list in a swipe-to-refresh RecyclerView. In onCreate the layout
 * is set, dependencies are injected through Kodein, then the list is wired up and the presenter
 * started. The presenter serves as the list adapter, reloads forms on pull-to-refresh, and reports
 * progress back through setLoading. onDestroy stops the presenter.
 */
package com.cynefen.up.jobrequirements

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.cynefen.up.R
import com.cynefen.up.form2.BaseDividerDecoration
import com.cynefen.up.form2.FormListBaseActivity
import com.cynefen.up.form2.GroupDividerDecoration
import com.cynefen.up.form2.SimpleDividerDecoration

/**
 * Presentation Layer
 */
class JobRequirementsActivity : FormListBaseActivity(), KodeinInjectedBase, JobRequirementsContract.View2 {

    override val statPageName: String by lazy {
        getString(R.string.stat_page_job_requirements)
    }
    override val injector = KodeinInjector()
    private val swipeRefreshLayout by bindView<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_content)
    /**
     * This resolves from the injector only after injector.inject has run, so it must not be read
     * before initModules.
     */
    override val presenter: JobRequirementsContract.Presenter by injector.typed.instance(JobRequirementsActivityTypeToken(), null)

    override fun setLoading(loading: Boolean) {
        swipeRefreshLayout.isRefreshing = loading
    }

    /**
     * initModules must come before setupRecyclerView and presenter.start, because both read the
     * injected presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_act)
        setTitleRes(R.string.text_job_requirements)
        initModules()
        setupRecyclerView()
        presenter.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
    }

    private fun setupRecyclerView() {
        // The injected presenter must also be a RecyclerView.Adapter; otherwise this cast throws
        // ClassCastException.
        recyclerView.adapter = presenter as RecyclerView.Adapter<*>
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(BaseDividerDecoration(this, R.color.divider_2, 1f))
        recyclerView.addItemDecoration(GroupDividerDecoration(this, R.color.divider_2, 1f))
        recyclerView.addItemDecoration(SimpleDividerDecoration(this, R.color.divider_2, 1f))
        // A null item animator turns off change animations when rows are updated.
        recyclerView.itemAnimator = null
        swipeRefreshLayout.setOnRefreshListener { presenter.loadForms() }
        swipeRefreshLayout.setColorSchemeResources(R.color.md_blue_500, R.color.md_teal_500,
                R.color.md_amber_500, R.color.md_pink_500)
    }

    override fun initModules() {
        // The activity is passed as every argument to createModule.
        injector.inject(Kodein {
            import(JobRequirementsModule.createModule(this@JobRequirementsActivity, this@JobRequirementsActivity, this@JobRequirementsActivity))
        })
    }
}
