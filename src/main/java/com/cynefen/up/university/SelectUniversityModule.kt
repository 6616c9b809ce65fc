package com.cynefen.up.university

import android.content.Context
import com.c.a.a.j
import com.cynefen.lifecycle.LifecycleProvider
import com.cynefen.up.account.AccountModule
import com.cynefen.up.data.source.UniversityService
import com.cynefen.up.data.source.remote.UniversityApiImpl
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider

/** The module of the university screen: the presenter (an adapter) over UniversityService. */
class SelectUniversityModule(view: SelectUniversityContract.View, context: Context, lifecycleProvider: LifecycleProvider) : j.g_2(false, {
    a(AccountModule.create(context))
    bind<SelectUniversityContract.Presenter>() with provider {
        SelectUniversityAdapter(context, view, instance(), UniversityService(UniversityApiImpl(context)), lifecycleProvider)
    }
})
