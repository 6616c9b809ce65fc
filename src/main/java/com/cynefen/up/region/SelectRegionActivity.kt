/*
 * Lets the user search for a region and pick one, then hands the chosen Region back to the caller
 * as an activity result. Search-view events are debounced by 400 ms and passed on the main thread
 * to an injected presenter, which also serves as the list's adapter. The presenter calls back into
 * finishWithRegion or openFeedbackPage. initModules has to run in onCreate before the presenter is
 * first read, and onDestroy ends the search stream before stopping the presenter.
 */
package com.cynefen.up.region

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.inputmethod.InputMethodManager
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.cynefen.up.R
import com.cynefen.up.data.entity.Region
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.ui.widget.DividerItemDecoration
import com.cynefen.up.ui.widget.SearchEvent
import com.cynefen.up.ui.widget.SearchViewOnSubscribe
import com.cynefen.up.util.WebUrls
import com.cynefen.up.webview.WebViewActivity
import org.jetbrains.anko.startActivity
import rx.Observable
import rx.Observer
import rx.Subscription
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SelectRegionActivity : BaseActivity(), KodeinInjectedBase, RegionContract.RegionView {

    companion object {

        /**
         * Key under which finishWithRegion puts the chosen Region in the result intent, for the
         * caller to read back.
         */
        const val EXTRA_REGION = "SelectRegionActivity.EXTRA_REGION"
    }

    private val searchView: MaterialSearchView by bindView(R.id.search_view)
    private val recyclerView: RecyclerView by bindView(R.id.rv_content)

    override val statPageName: String by lazy { getString(R.string.stat_page_select_region) }
    override val injector = KodeinInjector()
    /**
     * Filled only once initModules has injected the container, so reading it before then fails.
     */
    private val presenter: RegionContract.RegionPresenter by injector.typed.instance(PresenterKey(), null)

    /**
     * Kept so that onDestroy can cancel the search stream.
     */
    private var subscription: Subscription? = null

    /**
     * Hides the soft keyboard before the screen closes, then returns RESULT_OK with the region
     * stored under EXTRA_REGION.
     */
    override fun finishWithRegion(region: Region) {
        hideKeyboard()
        val intent = Intent()
        intent.putExtra(EXTRA_REGION, region)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun openFeedbackPage(uid: String) {
        // Opens the web page for the given uid in the in-app browser
        startActivity<WebViewActivity>(
                WebViewActivity.getExtraUrl() to WebUrls.instance.getFeedbackUrl(uid),
                WebViewActivity.getExtraHideToolbarMenu() to true
        )
    }

    /**
     * Uses the window token of the focused view, if there is one.
     */
    fun hideKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_search_and_select_act)
        setTitleRes(R.string.text_select_region)

        (findViewById(R.id.toolbar) as Toolbar).title = getString(R.string.text_select_region)

        initModules()
        searchView.setHint(getString(R.string.text_select_region_hint))
        // The presenter doubles as the list adapter, so this cast throws if the module binds a
        // presenter that is not a RegionAdapter.
        recyclerView.adapter = presenter as RegionAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(
                this, R.color.divider_2, 0.5f, 0f
        ))

        // Debounce keeps only the last event of a burst: typing "be" and then "bei" within 400 ms
        // sends only "bei". Debounce emits on another thread, so results are moved back before
        // they reach the presenter.
        subscription = Observable.create(SearchViewOnSubscribe(searchView))
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOnMainThread()
                .subscribe(object : Observer<SearchEvent> {
                    override fun onCompleted() {
                        Timber.d("--------- onComplete")
                    }

                    // An error ends the stream, so typing after this no longer reaches the
                    // presenter.
                    override fun onError(e: Throwable) {
                        Timber.d(e, "--------- error!")
                    }

                    override fun onNext(event: SearchEvent) {
                        // Submit events go to onQuerySubmitted and every other text change goes to
                        // onQueryChanged. Both kinds are debounced the same way.
                        if (event.isSubmit) {
                            presenter.onQuerySubmitted(event.searchValue)
                        } else {
                            presenter.onQueryChanged(event.searchValue)
                        }
                    }

                })
        // The presenter reads the launching intent before start is called.
        presenter.handleIntent(intent)
        presenter.start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.select_province_menu, menu)
        val item = menu.findItem(R.id.action_search)
        searchView.setMenuItem(item)
        // The listener's second callback finishes the screen, so closing the search view leaves
        // this screen. The first callback does nothing.
        searchView.b(true)
        searchView.setOnSearchViewListener(object : MaterialSearchView.b {
            override fun a() {
            }

            override fun b() {
                finish()
            }

        })
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing first stops any pending debounced event from reaching a presenter that has
        // already stopped.
        subscription?.unsubscribe()
        presenter.stop()
    }

    class PresenterKey : TypeReference<RegionContract.RegionPresenter>()

    /**
     * The module receives this activity three times, once for each role it needs.
     */
    override fun initModules() {
        // Builds the injection container from this screen's module
        injector.inject(Kodein {
            import(RegionModule.createRegionModule(this@SelectRegionActivity, this@SelectRegionActivity, this@SelectRegionActivity))
        })
    }
}
