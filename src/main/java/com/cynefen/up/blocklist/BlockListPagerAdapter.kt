/*
 * Shows two swipeable pages, blocked jobs at position 0 and blocked companies at position 1, and
 * fetches their contents from JobService. start() sets the tab titles and loads both lists through
 * one zipped request. refreshTab reloads one list or both, and scrolling near a list's end asks
 * for the next page, keyed by the last cached item's createdAt. Every fetch runs on the IO
 * scheduler, delivers on the main thread and is bound to lifeCycleProvider. Full loads reset the
 * jobs and companies caches and their ended flags, and the paging methods read them.
 */
package com.cynefen.up.blocklist

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.R
import com.cynefen.up.blocklist.BlocklistContract.BlockEditView
import com.cynefen.up.blocklist.BlocklistContract.BlocklistView
import com.cynefen.up.config.ValidationConfig
import com.cynefen.up.data.entity.job.BlockCompany
import com.cynefen.up.data.entity.job.BlockJob
import com.cynefen.up.data.response.BaseResponse
import com.cynefen.up.data.source.JobService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.rx.subscribeOnIo
import com.cynefen.up.message.ToastView
import com.cynefen.up.ui.widget.DividerItemDecoration
import com.cynefen.up.util.ListEndChecker
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.functions.Action1
import rx.functions.Func2

/**
 * Pager adapter with two tabs: blocked jobs and blocked companies.
 */
class BlockListPagerAdapter(
        private val context: Context,
        private val view: BlocklistView,
        private val jobService: JobService,
        private val lifeCycleProvider: LifecycleProvider
) : PagerAdapter(), BlockEditView {

    /**
     * [RecyclerView.Adapter] for blocked jobs.
     */
    private var jobAdapter: JobBlockAdapter? = null

    /**
     * [RecyclerView.Adapter] for blocked companies.
     */
    private var companyAdapter: CompanyBlockAdapter? = null

    // Job and company currently selected for unblocking
    private var selectedJob: BlockJob? = null
    /**
     * Each selected item stays set after unblocking until another selection replaces it.
     * Unblocking with nothing selected does nothing.
     */
    private var selectedCompany: BlockCompany? = null

    /**
     * 是否已加载完全部岗位
     */
    private var jobsEnded: Boolean = false

    /**
     * 是否已加载完全部公司
     */
    private var companiesEnded: Boolean = false

    /**
     * Properties to cache the loaded lists
     */
    private val jobs: MutableList<BlockJob> = arrayListOf()
    /**
     * Both caches are passed into the page adapters when a page is created, so a page rebuilt by
     * the pager starts with what was last loaded. Full loads replace their contents, and the
     * paging methods take their cursor from the last element.
     */
    private val companies: MutableList<BlockCompany> = arrayListOf()

    /**
     * Load the blocked list for the [position]-th tab, or both lists when [position] is null
     */
    private fun loadBlockList(refresh: Boolean, position: Int? = null) {

        // Only the first load shows the loading indicator and a refresh leaves it alone, yet every
        // completion still calls setLoading(false).
        if (!refresh) {
            view.setLoading(true)
        }

        // Any position other than null, 0 or 1 loads nothing.
        when (position) {
            null -> loadAllBlocks()
            0 -> loadBlockJobs()
            1 -> loadBlockCompanies()
        }

    }

    /**
     * Load and display block job list
     */
    private fun loadBlockJobs() {

        // Load block jobs
        val blockJobsObservable = jobService.getBlockJobList(
                null,
                null,
                ValidationConfig.INSTANCE.maxLength
        )

        // The first page is requested with both cursor arguments null and maxLength as the page
        // size.
        blockJobsObservable
                .subscribeOnIo()
                .observeOnMainThread()
                .bindLifecycle(lifeCycleProvider)
                .subscribe({
                    view.setLoading(false)

                    // The cache is replaced rather than appended, and jobsEnded is cleared so
                    // paging can resume after a refresh.
                    jobs.clear()
                    jobs.addAll(it)
                    jobsEnded = false

                    // jobAdapter is null until the pager has created page 0, but the cache still
                    // holds the data for when it does.
                    jobAdapter?.setJobs(it)
                }, {
                    // On failure the cache and jobsEnded keep their earlier values, and only the
                    // page and a toast report the error.
                    jobAdapter?.showError()

                    view.setLoading(false)
                    view.toastMessage(it.process(context))
                })

    }

    /**
     * Load and display block company list
     */
    private fun loadBlockCompanies() {

        // Load block companies
        val blockCompaniesObservable = jobService.getBlockCompanyList(
                null,
                null,
                ValidationConfig.INSTANCE.maxLength)


        // Same flow as loadBlockJobs, applied to the company page, its cache and companiesEnded.
        blockCompaniesObservable
                .subscribeOnIo()
                .observeOnMainThread()
                .bindLifecycle(lifeCycleProvider)
                .subscribe({
                    view.setLoading(false)

                    companies.clear()
                    companies.addAll(it)
                    companiesEnded = false

                    companyAdapter?.setCompanies(it)
                }, {
                    companyAdapter?.showError()

                    view.setLoading(false)
                    view.toastMessage(it.process(context))
                })

    }


    /**
     * Builds page 0 or 1 from the same layout. Each call makes a new page adapter and overwrites
     * the field, so later loads and paging go to the most recently created page.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val contentView = LayoutInflater.from(context).inflate(R.layout.include_block_list, container, false)
        val contentRV = contentView.findViewById(R.id.rv_content) as RecyclerView
        val noResultTv = contentView.findViewById(R.id.tv_no_result) as TextView


        when (position) {
            0 -> {
                jobAdapter = JobBlockAdapter(context, contentView, this, jobs)
                contentRV.adapter = jobAdapter
                contentRV.layoutManager = LinearLayoutManager(context)
                contentRV.addItemDecoration(DividerItemDecoration(context, R.color.divider_2, 1f, 0f))
                contentRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                        // The cast expects the LinearLayoutManager set just above. ListEndChecker
                        // decides from the scroll delta whether the end is near.
                        if (ListEndChecker.instance.shouldLoadMore(dy, recyclerView?.layoutManager as LinearLayoutManager)) {
                            // Here we just prevent loading when there is already a footer view. In other words, if
                            // there is already a loading footer view, avoid loading more again.
                            if (jobAdapter?.hasFooter() == false) {
                                loadMoreJobs()
                            }
                        }
                    }
                })
                // The layout's empty-state text differs per page, so each branch sets its own
                // message.
                noResultTv.setText(R.string.text_no_block_jobs)
            }
            1 -> {
                companyAdapter = CompanyBlockAdapter(context, contentView, this, companies)
                contentRV.adapter = companyAdapter
                contentRV.layoutManager = LinearLayoutManager(context)
                contentRV.addItemDecoration(DividerItemDecoration(context, R.color.divider_2, 1f, 0f))
                contentRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                        if (ListEndChecker.instance.shouldLoadMore(dy, recyclerView?.layoutManager as LinearLayoutManager)) {
                            // Here we just prevent loading when there is already a footer view. In other words, if
                            // there is already a loading footer view, avoid loading more again.
                            if (companyAdapter?.hasFooter() == false) {
                                loadMoreCompanies()
                            }
                        }
                    }
                })
                noResultTv.setText(R.string.text_no_block_companies)
            }
        }


        // The inflated view itself is returned as the page key, and isViewFromObject compares
        // against it.
        container.addView(contentView)
        return contentView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any?) {
        // The key is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View?, `object`: Any?): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        // Fixed to match the two positions handled in instantiateItem and the two titles set in
        // start().
        return 2
    }

    override fun unblockSelectedJob() {
        // Inside run, this is the selected job's id, so a job without an id sends nothing. The row
        // is removed from the adapter before the request, so the list changes without waiting for
        // the server, and a failed request only shows a toast.
        selectedJob?.id?.run {
            jobAdapter?.removeJob(selectedJob!!)

            jobService.unblockJob(this)
                    .subscribeOnIo()
                    .observeOnMainThread()
                    .bindLifecycle(lifeCycleProvider)
                    .subscribe(JobUnblockSubscriber, Action1<Throwable> {
                        view.toastMessage(it.process(context))
                    })
        }
    }

    override fun unblockSelectedCompany() {
        // Inside run, this is the selected company's id. As with jobs, the row is removed before
        // the request and a failure only shows a toast.
        selectedCompany?.id?.run {
            companyAdapter?.removeCompany(selectedCompany!!)

            jobService.unblockCompany(this)
                    .subscribeOnIo()
                    .observeOnMainThread()
                    .bindLifecycle(lifeCycleProvider)
                    .subscribe(CompanyUnblockSubscriber, Action1<Throwable> {
                        view.toastMessage(it.process(context))
                    })
        }
    }

    override fun onCompanySelected(company: BlockCompany) {
        selectedCompany = company
        // A missing title is shown as an empty string.
        view.setSelectedCompanyTitle(company.title ?: "")
    }

    override fun onJobSelected(job: BlockJob) {
        selectedJob = job
        view.setSelectedJobTitle(job.title ?: "")
    }

    override fun refreshTab(position: Int?) {
        // Passing true skips the loading indicator, and a null position reloads both tabs with one
        // zipped request.
        loadBlockList(true, position)
    }

    override fun start() {
        // The titles follow the page positions: jobs first, companies second.
        view.setTabs(listOf(context.getString(R.string.text_job), context.getString(R.string.text_company)))
        loadBlockList(false)
    }

    override fun pause() {

    }

    override fun stop() {

    }

    /**
     * 当 [jobAdapter] 滑到底端时，调用本方法加载更多岗位，在开始加载时显示 FooterView，
     * 请求结束后隐藏 FooterView。
     */
    fun loadMoreJobs() {
        // Paging needs a cursor, so it waits for a non-empty first page and stops once a short
        // page has set jobsEnded. A last item with a null createdAt also sends no request.
        if (jobs.isNotEmpty() && jobsEnded.not()) {
            jobs.last().createdAt?.run {
                jobAdapter?.showFooter()
                val timerObservable = Observable.timer(500L, TimeUnit.MILLISECONDS)

                // Zipping with the 500 ms timer holds the result until both sources have emitted,
                // so the footer stays visible for at least half a second even when the request
                // returns at once. The zip function drops the timer value and keeps the list.
                Observable.zip(
                        timerObservable,
                        jobService.getBlockJobList(this, true, ValidationConfig.INSTANCE.maxLength),
                        { t1: Long?, jobs: List<BlockJob> -> jobs }
                )
                        .subscribeOnIo()
                        .observeOnMainThread()
                        .bindLifecycle(lifeCycleProvider)
                        .subscribe({
                            jobAdapter?.hideFooter()

                            // The adapter appends to the shared cache.
                            jobAdapter?.addJobs(it)

                            // A page shorter than the requested size is taken as the last one.
                            // With maxLength 20, a page of 7 sets jobsEnded, while a page of
                            // exactly 20 allows another request, and an empty reply then ends
                            // paging.
                            if (it.size < ValidationConfig.INSTANCE.maxLength) {
                                jobsEnded = true
                            }
                        }, {
                            // On failure jobsEnded stays false, so scrolling to the end again
                            // retries the same cursor.
                            jobAdapter?.hideFooter()
                            view.toastMessage(it.process(context))
                        })
            }
        }
    }

    /**
     * 当 [companyAdapter] 滑到底端时，调用本方法加载更多公司，在开始加载时显示 FooterView，
     * 请求结束后隐藏 FooterView。
     */
    fun loadMoreCompanies() {
        // Same paging rules as loadMoreJobs: a non-empty cache, companiesEnded still false and a
        // non-null createdAt on the last company.
        if (companies.isNotEmpty() && companiesEnded.not()) {
            companies.last().createdAt?.run {
                companyAdapter?.showFooter()
                val timerObservable = Observable.timer(500L, TimeUnit.MILLISECONDS)

                Observable.zip(
                        timerObservable,
                        jobService.getBlockCompanyList(this, true, ValidationConfig.INSTANCE.maxLength),
                        { t1: Long?, companies: List<BlockCompany> -> companies }
                )
                        .subscribeOnIo()
                        .observeOnMainThread()
                        .bindLifecycle(lifeCycleProvider)
                        .subscribe({
                            companyAdapter?.hideFooter()

                            companyAdapter?.addCompanies(it)

                            // A short page marks the company list as complete until the next full
                            // load resets companiesEnded.
                            if (it.size < ValidationConfig.INSTANCE.maxLength) {
                                companiesEnded = true
                            }
                        }, {
                            // The footer is hidden on failure too, so the scroll listener's
                            // hasFooter check lets a later scroll retry.
                            companyAdapter?.hideFooter()
                            view.toastMessage(it.process(context))
                        })
            }

        }
    }

    /**
     * No-op success handler, since subscribe needs an onNext action beside the error action. The
     * response body is not inspected.
     */
    private object JobUnblockSubscriber : Action1<BaseResponse> {
        override fun call(t: BaseResponse?) {

        }
    }

    /**
     * No-op success handler for company unblocking, for the same reason.
     */
    private object CompanyUnblockSubscriber : Action1<BaseResponse> {
        override fun call(t: BaseResponse?) {

        }
    }

    /**
     * Load block jobs and block companies together, combining the two requests with [Observable.zip].
     */
    private fun loadAllBlocks() {
        val blockJobsObservable = jobService.getBlockJobList(
                null,
                null,
                ValidationConfig.INSTANCE.maxLength
        )

        val blockCompaniesObservable = jobService.getBlockCompanyList(
                null,
                null,
                ValidationConfig.INSTANCE.maxLength)

        // zip emits once, only after both requests have succeeded. If either fails, the error
        // handler marks both pages as failed.
        Observable.zip(
                blockJobsObservable,
                blockCompaniesObservable,
                BlockListZipper
        )
                .subscribeOnIo()
                .observeOnMainThread()
                .bindLifecycle(lifeCycleProvider)
                .subscribe({
                    view.setLoading(false)

                    jobs.clear()
                    // The keys must match those written by BlockListZipper, and the casts are
                    // unchecked.
                    jobs.addAll(it["blockJobList"] as List<BlockJob>)
                    jobsEnded = false
                    jobAdapter?.setJobs(it["blockJobList"] as List<BlockJob>)

                    companies.clear()
                    companies.addAll(it["blockCompanyList"] as List<BlockCompany>)
                    companiesEnded = false
                    companyAdapter?.setCompanies(it["blockCompanyList"] as List<BlockCompany>)

                    // Notify any registered observers that the data set has changed.
                    notifyDataSetChanged()
                }, {
                    // Both pages show the error, because one zipped request covers them both.
                    jobAdapter?.showError()
                    companyAdapter?.showError()

                    view.setLoading(false)
                    view.toastMessage(it.process(context))
                })
    }

    /**
     * Packs both results into one map so a single emission carries them to loadAllBlocks. The
     * Func2 signature lets the values be null.
     */
    private object BlockListZipper : Func2<List<BlockJob>, List<BlockCompany>, Map<String, List<*>?>> {
        override fun call(t1: List<BlockJob>?, t2: List<BlockCompany>?): Map<String, List<*>?> {
            return mapOf(Pair("blockJobList", t1), Pair("blockCompanyList", t2))
        }
    }
}
