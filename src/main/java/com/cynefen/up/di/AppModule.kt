package com.cynefen.up.di

import android.content.Context
import com.c.a.a.j
import com.cynefen.up.account.AccountModule

/** The app-wide bindings a screen imports beside the application Kodein: the account service. */
fun appModule(context: Context): j.g_2 = j.g_2(false) { a(AccountModule.create(context)) }
