/*
 * Turns the query callbacks of a MaterialSearchView into an RxJava Observable of SearchEvent. Each
 * subscription installs a query listener that emits text changes with false and submits with true.
 * That listener is removed on unsubscribe, and the field's current text is emitted once
 * immediately.
 */
package com.cynefen.up.ui.widget

import android.widget.EditText
import com.jakewharton.rxbinding.internal.Preconditions
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.cynefen.up.R
import rx.Observable
import rx.Subscriber
import rx.android.MainThreadSubscription

class SearchViewOnSubscribe(val view: MaterialSearchView) : Observable.OnSubscribe<SearchEvent> {
  /**
   * Looked up lazily on first use, so submit events carry the field's current text rather than the
   * query argument.
   */
  private val searchSrcTextView: EditText by lazy {
    view.findViewById(R.id.searchTextView) as EditText
  }

  override fun call(subscriber: Subscriber<in SearchEvent>) {
    // Throws unless called on the main thread, because the view listener must be installed there.
    MainThreadSubscription.verifyMainThread()

    val listener = object : MaterialSearchView.OnQueryTextListener {
      override fun onQueryTextChange(s: String): Boolean {
        // Returns false after unsubscribing, so the view falls back to its own handling.
        if (!subscriber.isUnsubscribed) {
          subscriber.onNext(SearchEvent.create(view, s, false))
          return true
        }
        return false
      }

      override fun onQueryTextSubmit(query: String): Boolean {
        if (!subscriber.isUnsubscribed) {
          subscriber.onNext(SearchEvent.create(view, searchSrcTextView.text, true))
          return true
        }
        return false
      }

    }

    view.setOnQueryTextListener(listener)
    // MainThreadSubscription runs onUnsubscribe on the main thread, where the listener is cleared.
    subscriber.add(object : MainThreadSubscription() {
      override fun onUnsubscribe() {
        view.setOnQueryTextListener(null)
      }
    })

    // Emit the current text right away
    subscriber.onNext(SearchEvent.create(view, searchSrcTextView.text, false))

  }
}
