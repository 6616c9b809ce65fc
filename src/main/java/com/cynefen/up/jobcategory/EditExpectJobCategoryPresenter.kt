/*
 * Loads the full category tree together with the user's expected category ids, marks each matching
 * node as expected and hands the tree to the view. It then sends each checkbox change to the
 * server as its own add or remove request. Both lists are fetched in parallel with Observable.zip
 * and packed by Combiner into a map that the success handler unpacks by key. Each toggle updates
 * the node first and reverts it if its request fails, while changed records whether any request
 * succeeded so that saveChanges can decide whether to report a result.
 */
package com.cynefen.up.jobcategory

import android.content.Context
import android.content.Intent
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.data.entity.job.Category
import com.cynefen.up.data.entity.job.find
import com.cynefen.up.data.response.BaseResponse
import com.cynefen.up.data.source.JobCategoryService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.RxExtensionsKt.observeOnMainThread
import com.cynefen.up.rx.RxExtensionsKt.subscribeOnIo
import rx.Observable
import rx.functions.Action1
import rx.functions.Func2
import timber.log.Timber

/**
 * 修改期望职位类别Presenter实现
 */
class EditExpectJobCategoryPresenter(
        private val context: Context,
        private val view: EditExpectJobCategoryContract.View,
        private val jobCategoryService: JobCategoryService,
        private val lifeCycleProvider: LifecycleProvider
) : EditExpectJobCategoryContract.Presenter {

    /**
     * Holds the top-level categories as received, with nodes mutated in place when their expect
     * flag changes; this list is passed to showCategories on load and again after a failed
     * request.
     */
    private val categories: MutableList<Category> = arrayListOf()
    /**
     * Set only by a successful add or remove response and never reset, so a change later undone by
     * hand still counts.
     */
    private var changed: Boolean = false

    private fun loadCategories() {
        view.showLoading(true)
        bindLifecycle(observeOnMainThread(subscribeOnIo(Observable.zip(
                jobCategoryService.getExpectJobCategories(),
                jobCategoryService.getJobCategories(),
                Combiner
        ))),lifeCycleProvider).subscribe(object : Action1<Map<String, List<*>?>> {
            override fun call(t: Map<String, List<*>?>) {
                view.showLoading(false)
                categories.addAll(t["jobCategories"] as List<Category>)
                val expectJobCategories: List<String> = t["expectJobCategories"] as List<String>
                for (expectJobCategory in expectJobCategories) {
                    // Each expected id is searched in every top-level subtree through find; an id
                    // that find locates nowhere is simply ignored.
                    for (category in categories) {
                        val find: Category? = category.find(expectJobCategory)
                        if (null != find) {
                            find.expect = true
                        }
                    }
                }
                view.showCategories(categories)
            }
        }, object : Action1<Throwable> {
            override fun call(e: Throwable) {
                view.showLoading(false)
                view.showToast(e.process(context))
            }
        })
    }

    override fun handleIntent(intent: Intent) {

    }

    override fun saveChanges() {
        if (changed) {
            // RESULT_OK is reported only if at least one request succeeded; otherwise no result is
            // set here.
            view.setResultOk()
        }
    }

    override fun start() {
        loadCategories()
    }

    override fun setCategorySelected(category: Category, selected: Boolean) {
        val jobCategoryId: String? = category.id
        // A category without an id cannot be sent to the server, so the toggle is ignored and its
        // local flag is left as it was.
        if (null == jobCategoryId) {
            return
        }
        // The local flag is set before the request completes. The error handler below reverts it.
        category.expect = selected
        val setAction: rx.Observable<BaseResponse> = if (selected) {
            jobCategoryService.addExpectJobCategory(jobCategoryId)
        } else {
            jobCategoryService.removeExpectJobCategory(jobCategoryId)
        }
        val successAction = SetExpectAction(category, selected)
        bindLifecycle(observeOnMainThread(subscribeOnIo(setAction)),lifeCycleProvider).subscribe(object : Action1<BaseResponse> {
            override fun call(t: BaseResponse?) {
                changed = true
                successAction.call(t)
            }
        }, object : Action1<Throwable> {
            override fun call(e: Throwable) {
                val message = e.process(context)
                Timber.e(message)
                // Restores the value held before this toggle and redraws the whole list so that
                // the checkbox matches the flag again.
                category.expect = !selected
                view.showCategories(categories)
                view.showToast(message)
            }
        })
    }

    override fun pause() {

    }

    override fun stop() {

    }

    private class SetExpectAction(private val category: Category,
                                  private val selected: Boolean) : Action1<BaseResponse> {
        override fun call(t: BaseResponse?) {
            Timber.d("post check state success : ${category.name} -> $selected")
        }

    }

    /**
     * Zip calls this once both requests have emitted, pairing their results into a map under the
     * keys that the success handler reads.
     */
    private object Combiner : Func2<List<String>, List<Category>, Map<String, List<*>?>> {

        override fun call(expectJobCategories: List<String>?, jobCategories: List<Category>?): Map<String, List<*>?> = mapOf(
                "expectJobCategories" to expectJobCategories,
                "jobCategories" to jobCategories
        )

    }
}
