/*
 * Hosts the profile form list: onCreate inflates the layout, builds a Kodein injector from the
 * profile module with this activity passed in three times, wires the injected presenter as the
 * list adapter and pull-to-refresh handler, then starts it. The presenter is resolved from the
 * injector, so initModules must run before anything reads presenter. The presenter is stopped in
 * onDestroy.
 */
package com.cynefen.up.profile

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import butterknife.bindView
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinInjectedBase
import com.github.salomonbrys.kodein.KodeinInjector
import com.github.salomonbrys.kodein.TypeReference
import com.cynefen.up.R
import com.cynefen.up.avatar.AvatarActivity
import com.cynefen.up.form2.DividerDecoration
import com.cynefen.up.form2.FormListBaseActivity
import com.cynefen.up.form2.GroupDividerDecoration
import com.cynefen.up.form2.SimpleDividerDecoration

class ProfileActivity : FormListBaseActivity(), ProfileContract.ProfileView, KodeinInjectedBase {

    override val statPageName: String by lazy {
        getString(R.string.stat_page_profile)
    }

    /**
     * Subclassing TypeReference keeps the generic presenter type for the Kodein lookup.
     */
    class ProfilePresenterProvider : TypeReference<ProfileContract.ProfilePresenter>()

    override val injector = KodeinInjector()
    private val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.swipe_refresh_layout)
    private val recyclerView: RecyclerView by bindView(R.id.rv_content)

    /**
     * Resolved through the injector, so it cannot be read before injector.inject runs in
     * initModules.
     */
    override val presenter: ProfileContract.ProfilePresenter by injector.typed.instance(ProfilePresenterProvider(), null)

    override fun setLoading(loading: Boolean) {
        swipeRefreshLayout.isRefreshing = loading
    }

    /**
     * Opens AvatarActivity instead of reloading the list.
     */
    override fun refresh() {
        startActivity(Intent(this, AvatarActivity::class.java))
    }

    override fun initModules() {
        injector.inject(Kodein {
            import(ProfileModuleKt.createProfileModule(this@ProfileActivity, this@ProfileActivity, this@ProfileActivity))
        })
    }

    private fun initViews() {
        // The cast requires the injected presenter to also be a RecyclerView.Adapter; any other
        // implementation throws ClassCastException here.
        recyclerView.adapter = presenter as RecyclerView.Adapter<*>
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerDecoration(this, R.color.divider_2, 1f))
        recyclerView.addItemDecoration(GroupDividerDecoration(this, R.color.divider_2, 1f))
        recyclerView.addItemDecoration(SimpleDividerDecoration(this, R.color.divider_2, 1f))
        // A null animator turns off item change animations.
        recyclerView.itemAnimator = null

        // Pull-to-refresh reloads the forms; the presenter stops the spinner through
        // setLoading(false).
        swipeRefreshLayout.setOnRefreshListener {
            presenter.loadForms()
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.md_blue_500, R.color.md_teal_500, R.color.md_amber_500, R.color.md_pink_500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_act)
        setTitleRes(R.string.text_profile)

        // Order matters: the injector is filled first, initViews then reads presenter, and start
        // runs only once the adapter and listener are attached.
        initModules()
        initViews()
        presenter.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
    }


}
