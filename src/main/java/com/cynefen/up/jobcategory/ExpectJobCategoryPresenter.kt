/*
 * Keeps the list of categories the user has marked as expected and removes single entries on
 * request. The list is rebuilt from the server on start and after each edit that returns
 * successfully. Loading zips the expected ids with the full category tree, looks up each id in the
 * tree and passes the matching nodes to the view as top-level entries. Removal updates the local
 * list and the view first and then tells the server. saveSelection also posts a change event on
 * the default EventBus before reloading.
 */
package com.cynefen.up.jobcategory

import android.content.Context
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.data.entity.job.Category
import com.cynefen.up.data.entity.job.find
import com.cynefen.up.data.response.BaseResponse
import com.cynefen.up.data.source.JobCategoryService
import com.cynefen.up.data.source.remote.process
import com.cynefen.up.rx.bindLifecycle
import com.cynefen.up.rx.RxExtensionsKt.observeOnMainThread
import com.cynefen.up.rx.RxExtensionsKt.subscribeOnIo
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.functions.Action1
import rx.functions.Func2
import java.util.NoSuchElementException
import timber.log.Timber

/**
 * 期望职位Presenter实现
 */
class ExpectJobCategoryPresenter(
        private val context: Context,
        private val view: JobCategorySelectContract.View,
        private val jobCategoryService: JobCategoryService,
        private val lifeCycleProvider: LifecycleProvider
) : JobCategorySelectContract.Presenter {

    /**
     * Filled only by loadExpectCategories, which clears it first, and shrunk by toggleCategory;
     * the view receives this same list.
     */
    private val expectCategories: MutableList<Category> = arrayListOf()

    override fun isCategorySelected(jobCategory: Category): Boolean {
        view.showCategory(jobCategory)
        // Returning true marks the long press as handled; the actual removal waits for the
        // dialog's confirm button, which calls toggleCategory.
        return true
    }

    override fun saveSelection() {
        EventBus.getDefault().post("expect_job_category_changed")
        loadExpectCategories()
    }

    override fun toggleCategory(jobCategory: Category) {
        for (category in expectCategories) {
            if (category.id == jobCategory.id) {
                // Removing inside the for-each works only because the return below leaves the loop
                // right away; going on to iterate would throw ConcurrentModificationException.
                expectCategories.remove(category)
                view.showCategoryRemoved(jobCategory)
                if (expectCategories.isEmpty()) {
                    // The last entry is gone, so the view's no-result state is shown without a
                    // reload.
                    view.hideLoading()
                }
                //服务端移除此分类
                val id: String = jobCategory.id ?: return
                // A failed server call is only logged, so the entry stays removed locally until
                // the next reload.
                bindLifecycle(subscribeOnIo(observeOnMainThread(jobCategoryService.removeExpectJobCategory(id))), lifeCycleProvider).subscribe(
                        object : Action1<BaseResponse> {
                            override fun call(t: BaseResponse?) {
                                Timber.d("removed job category success : ${jobCategory.name}")
                            }
                        },
                        object : Action1<Throwable> {
                            override fun call(t: Throwable) {
                                Timber.e(t.process(context))
                            }
                        }
                )
                return
            }
        }
        // Reached when no entry has jobCategory's id, for example on a second toggle of an already
        // removed category: nothing left to remove.
    }

    override fun start() {
        loadExpectCategories()
    }

    override fun pause() {
    }

    override fun stop() {
    }

    override fun loadCategories() {
        view.showSaveSuccess()
    }

    private fun loadExpectCategories() {
        view.showLoading(true)
        bindLifecycle(observeOnMainThread(subscribeOnIo(Observable.zip(
                jobCategoryService.getExpectJobCategories(),
                jobCategoryService.getJobCategories(),
                Combiner
        ))), lifeCycleProvider).subscribe(object : Action1<Map<String, List<*>?>> {
            override fun call(t: Map<String, List<*>?>) {
                view.showLoading(false)
                expectCategories.clear()
                val totalCategories: List<Category> = t["jobCategories"] as List<Category>
                val ids: List<String> = t["expectJobCategories"] as List<String>
                for (jobCategoryId in ids) {
                    for (category in totalCategories) {
                        // Ids are resolved in the order the server lists them, and each is
                        // searched in every top-level subtree. For example, ids [a, b], where b
                        // sits under another root, yield [a-node, b-node], and both are then drawn
                        // as headers.
                        val find: Category = category.find(jobCategoryId) ?: continue
                        expectCategories.add(find)
                    }
                }

                view.showCategories(expectCategories)
                // An empty result calls hideLoading, which in the activity shows the no-result
                // view; a non-empty result calls showEmpty, which hides it.
                if (expectCategories.isEmpty()) {
                    view.hideLoading()
                } else {
                    view.showEmpty()
                }
            }
        }, object : Action1<Throwable> {
            override fun call(e: Throwable) {
                view.showLoading(false)
                view.showToast(e.process(context))
            }
        })
    }

    private object Combiner : Func2<List<String>, List<Category>, Map<String, List<*>?>> {

        override fun call(expectJobCategories: List<String>?, jobCategories: List<Category>?): Map<String, List<*>?> = mapOf(
                "expectJobCategories" to expectJobCategories,
                "jobCategories" to jobCategories
        )

    }

}
