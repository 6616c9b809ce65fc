/*
 * Lets the user search for and pick a major, returning it to the caller as an activity result.
 * onCreate injects the presenter through a Kodein module built from this activity and uses that
 * presenter as the list adapter. It feeds debounced search-view events into the presenter as query
 * changes or submissions, then passes it the launching intent and starts it. The presenter calls
 * back through returnMajor or returnMajorName, and onDestroy unsubscribes the search stream and
 * stops the presenter.
 */
package com.cynefen.up.major

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.cynefen.up.R
import com.cynefen.up.data.entity.Major
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.ui.widget.DividerItemDecoration
import com.cynefen.up.ui.widget.SearchEvent
import com.cynefen.up.ui.widget.SearchViewOnSubscribe
import com.cynefen.up.util.WebUrls
import com.cynefen.up.webview.WebViewActivity
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.startActivity
import rx.Observable
import rx.Subscription
import rx.Subscriber
import timber.log.Timber

class SelectMajorActivity : BaseActivity(), KodeinInjectedBase, MajorContract.MajorView {

    companion object {
        /**
         * Key under which returnMajor puts the chosen major in the result intent.
         */
        const val EXTRA_MAJOR = "SelectMajorActivity.EXTRA_MAJOR"
    }

    /**
     * Concrete subclass so Kodein can capture the generic presenter type for lookup.
     */
    class PresenterTypeToken : TypeReference<MajorContract.MajorPresenter>()

    override val statPageName: String by lazy {
        getString(R.string.stat_page_select_major)
    }

    override val injector = com.github.salomonbrys.kodein.KodeinInjector()

    private val searchView: MaterialSearchView by bindView(R.id.search_view)
    private val recyclerView: RecyclerView by bindView(R.id.rv_content)
    /**
     * Resolved from the injector, so it can only be read after initModules has injected it in
     * onCreate.
     */
    private val presenter: MajorContract.MajorPresenter by injector.typed.instance(PresenterTypeToken(), null)
    private var subscription: Subscription? = null

    fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    /**
     * Hides the keyboard before finishing so the soft input does not stay on screen after the
     * activity closes.
     */
    override fun returnMajor(major: Major) {
        hideKeyboard()
        val intent = Intent()
        intent.putExtra(EXTRA_MAJOR, major)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Opens the feedback page for uid with the toolbar menu hidden; this activity stays open
     * underneath.
     */
    override fun returnMajorName(uid: String) {
        startActivity<WebViewActivity>(
                WebViewActivity.getExtraUrl() to WebUrls.instance.getFeedbackUrl(uid),
                WebViewActivity.getExtraHideToolbarMenu() to true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_search_and_select_act)
        setTitleRes(R.string.text_select_major)
        (findViewById(R.id.toolbar) as Toolbar).setTitle(getString(R.string.text_select_major))
        // Must run before presenter is first read below, because that delegate resolves from this
        // injector.
        initModules()

        searchView.setHint(getString(R.string.text_select_major_hint))

        // The cast requires the injected presenter to also be a MajorAdapter; any other
        // implementation throws ClassCastException here.
        recyclerView.adapter = presenter as MajorAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this, R.color.divider_2, 0.5f, 0f))

        // With the 400 ms debounce, only the last event after a 400 ms pause reaches the
        // presenter, so quick typing of several letters yields a single call.
        subscription = Observable.create(SearchViewOnSubscribe(searchView))
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOnMainThread()
                .subscribe(object : Subscriber<SearchEvent>() {
                    override fun onCompleted() {
                        Timber.d("--------- onComplete")
                    }

                    override fun onError(e: Throwable) {
                        Timber.d(e, "--------- error!")
                    }

                    override fun onNext(event: SearchEvent) {
                        // Any event that is not a query change is handled as a submission.
                        if (event.isQueryChanged) {
                            presenter.onQueryChanged(event.query)
                        } else {
                            presenter.onQuerySubmitted(event.query)
                        }
                    }
                })
        val intent = intent
        // The presenter receives the launching intent before start so it can read its extras
        // first.
        presenter.handleIntent(intent)
        presenter.start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.select_province_menu, menu)
        val item: MenuItem = menu.findItem(R.id.action_search)
        searchView.setMenuItem(item)
        searchView.b(true)
        searchView.setOnSearchViewListener(object : MaterialSearchView.b_2 {
            override fun a() {
            }

            override fun b() {
                // Closing the search view finishes the whole activity with no result set.
                finish()
            }
        })
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null-safe because the subscription is only assigned partway through onCreate.
        subscription?.unsubscribe()
        presenter.stop()
    }

    override fun initModules() {
        // Builds a fresh container from the major module, passing this activity for each of its
        // three parameters.
        injector.inject(Kodein {
            import(MajorModuleKt.majorModule(this@SelectMajorActivity, this@SelectMajorActivity, this@SelectMajorActivity))
        })
    }
}
