/*
 * Kodein module for the university screen: it imports the account module and binds the presenter
 * with a provider. Each lookup builds a new SelectUniversityAdapter from the screen's view,
 * context and lifecycle, the AccountService resolved by instance(), and its own UniversityService
 * over a new UniversityApiImpl.
 */
package com.cynefen.up.university

import android.content.Context
import com.github.salomonbrys.kodein.Kodein
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.account.AccountModule
import com.cynefen.up.data.source.UniversityService
import com.cynefen.up.data.source.remote.UniversityApiImpl
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider

/** The module of the university screen: the presenter (an adapter) over UniversityService. */
class SelectUniversityModule(view: SelectUniversityContract.View, context: Context, lifecycleProvider: LifecycleProvider) : Kodein.Module(false, {
    import(AccountModule.create(context))
    bind<SelectUniversityContract.Presenter>() with provider {
        SelectUniversityAdapter(context, view, instance(), UniversityService(UniversityApiImpl(context)), lifecycleProvider)
    }
})
