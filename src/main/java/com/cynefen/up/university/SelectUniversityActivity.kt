/*
 * Shows a searchable list of universities and hands the one the user picks back to the calling
 * screen as an activity result. A Kodein injector, filled by initModules, supplies the presenter,
 * which also serves as the RecyclerView adapter. Search view events are debounced and passed to
 * the presenter. When a choice is made the presenter calls onUniversitySelected, which returns
 * RESULT_OK with the university under EXTRA_UNIVERSITY. onDestroy undoes what onCreate set up by
 * cancelling the search subscription and stopping the presenter.
 */
package com.cynefen.up.university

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
import com.github.salomonbrys.kodein.KodeinInjected
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.instance
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.cynefen.up.R
import com.cynefen.up.data.entity.University
import com.cynefen.up.rx.observeOnMainThread
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.ui.widget.DividerItemDecoration
import com.cynefen.up.ui.widget.SearchEvent
import com.cynefen.up.ui.widget.SearchViewOnSubscribe
import com.cynefen.up.util.WebUrls
import com.cynefen.up.webview.WebViewActivity
import timber.log.Timber
import org.jetbrains.anko.startActivity
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Observer
import rx.Subscription

class SelectUniversityActivity : BaseActivity(), KodeinInjected, SelectUniversityContract.View {
    override val statPageName: String by lazy { getString(R.string.stat_page_select_university) }

    override val injector = KodeinInjector()

    private val searchView: MaterialSearchView by bindView(R.id.search_view);

    private val recyclerView: RecyclerView by bindView(R.id.rv_content);

    /**
     * Resolved from the injector, so it must not be read before initModules has injected the
     * module.
     */
    private val presenter: SelectUniversityContract.Presenter by instance()

    /**
     * Kept so onDestroy can unsubscribe from the debounced search stream.
     */
    private var subscription: Subscription? = null

    companion object {
        /**
         * Key under which the chosen university is put in the result intent; callers read it back
         * with this same key.
         */
        const val EXTRA_UNIVERSITY = "SelectUniversityActivity.EXTRA_UNIVERSITY"
    }

    /**
     * Hides the keyboard before finishing, then returns the university with RESULT_OK and closes
     * this screen.
     */
    override fun onUniversitySelected(university: University) {
        hideKeyboard();
        val intent = Intent()
        intent.putExtra(EXTRA_UNIVERSITY, university)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Opens the feedback page for uid in the in-app browser, its toolbar menu hidden.
     */
    override fun openWebPage(uid: String) {
        startActivity<WebViewActivity>(
                WebViewActivity.getExtraUrl() to WebUrls.instance.getFeedbackUrl(uid),
                WebViewActivity.getExtraHideToolbarMenu() to true
        )
    }

    fun hideKeyboard() {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        // Uses the window token of the focused view; if no view has focus, a null token is passed.
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_search_and_select_act);
        setTitleRes(R.string.text_select_university);
        (findViewById(R.id.toolbar) as Toolbar).title = "选择大学"
        initModules()

        searchView.hint = getString(R.string.text_select_university_hint)

        // Assumes the module's presenter is a SelectUniversityAdapter; any other implementation
        // would throw a ClassCastException here.
        recyclerView.adapter = presenter as SelectUniversityAdapter
        recyclerView.layoutManager = LinearLayoutManager(this);
        recyclerView.addItemDecoration(DividerItemDecoration(this, R.color.divider_2, 0.5f, 0f));

        // Search view events, sent on after 400 ms without a new event
        subscription = Observable.create(SearchViewOnSubscribe(searchView))
                .debounce(400L, TimeUnit.MILLISECONDS)
                .observeOnMainThread()
                .subscribe(object : Observer<SearchEvent> {

                    override fun onNext(searchEvent: SearchEvent) {
                        // Typing events go to inputText, and all other events go to
                        // searchUniversity, each with the current text.
                        if (searchEvent.typing()) {
                            presenter.inputText(searchEvent.text())
                        } else {
                            presenter.searchUniversity(searchEvent.text())
                        }
                    }

                    override fun onCompleted() {
                        Timber.d("--------- onComplete")
                    }

                    override fun onError(e: Throwable) {
                        Timber.d(e, "--------- error!")
                    }

                });

        // The presenter gets the launching intent first, and only then starts loading the list.
        presenter.start(intent)
        presenter.loadUniversities()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.select_province_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        searchView.setMenuItem(searchItem)
        searchView.b(true)
        searchView.setOnSearchViewListener(object : MaterialSearchView.SearchViewListener {
            override fun a() {
            }

            // Closing the search view finishes the activity without setting a result, while a()
            // does nothing.
            override fun b() {
                finish()
            }
        })
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing before stop keeps debounced search events from reaching the presenter
        // after it has stopped.
        subscription?.unsubscribe();
        presenter.stop()
    }

    override fun initModules() {
        injector.inject(Kodein {
            import(SelectUniversityModule(this@SelectUniversityActivity, this@SelectUniversityActivity, this@SelectUniversityActivity))
        })
    }

}
