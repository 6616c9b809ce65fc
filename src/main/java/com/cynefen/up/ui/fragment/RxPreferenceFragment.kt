/*
 * Mirrors each framework lifecycle callback into a BehaviorSubject of FragmentEvent values, so Rx
 * streams can be cut off at a chosen event through bindUntilEvent or bindLifecycle. Setup events
 * (attach, create, start, resume, view creation) are emitted after the super call; teardown events
 * (pause, stop, destroy view, destroy, detach) are emitted before it, so subscribers finish while
 * the fragment is still intact. Once the activity exists, it also sizes a footer container in the
 * activity layout, picked by the subclass through getFooterContainerId, to the summed height of
 * the preference list rows.
 */
package com.cynefen.up.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.preference.PreferenceFragment
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import com.cynefen.lifecycle.LifecycleProvider
import com.trello.rxlifecycle.LifecycleTransformer
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.android.FragmentEvent
import rx.Observable
import rx.subjects.BehaviorSubject

abstract class RxPreferenceFragment : PreferenceFragment() , LifecycleProvider {
    /**
     * Streams composed with this transformer complete when onDestroyView emits DESTROY_VIEW.
     */
    override fun <T> bindLifecycle(): Observable.Transformer<T, T> {
        return bindUntilEvent<T>(FragmentEvent.DESTROY_VIEW)
    }

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a binding made
     * mid-lifecycle still knows the current state.
     */
    private val lifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create()

    /**
     * Returns a transformer that ends the upstream as soon as the subject emits the given event.
     */
    fun <T> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    abstract fun getFooterContainerId(): Int

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (view != null) {
            val view = this.view!!
            val list = view.findViewById(android.R.id.list) as ListView
            val adapter = list.adapter
            if (adapter != null) {
                // Each row comes from the adapter and is measured with measure(0, 0), i.e.
                // unspecified specs, so it reports its natural height. Then one divider height is
                // added per row: three rows of 48px with a 2px divider give 144 + 3 * 2 = 150px.
                val lastIndex = adapter.count - 1
                var totalHeight = 0
                for (index in 0..lastIndex) {
                    val listItem = adapter.getView(index, null, list)
                    listItem.measure(0, 0)
                    totalHeight += listItem.measuredHeight
                }
                // size the footer container to fit every preference row
                val footer = activity.findViewById(getFooterContainerId()) as FrameLayout
                val footerParams = footer.layoutParams
                footerParams.height = totalHeight + (list.dividerHeight * adapter.count)
                footer.layoutParams = footerParams
            }
        }
    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    /**
     * DESTROY is emitted before super.onDestroy() so bound streams stop before the framework tears
     * the fragment down.
     */
    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
    }

    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }

    override fun onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
    }
}
