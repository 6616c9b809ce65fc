package com.cynefen.up.di

import android.content.Context
import com.github.salomonbrys.kodein.Kodein
import com.cynefen.up.account.AccountModule

/** The app-wide bindings a screen imports beside the application Kodein: the account service. */
fun appModule(context: Context): Kodein.Module = Kodein.Module(false) { import(AccountModule.create(context)) }
