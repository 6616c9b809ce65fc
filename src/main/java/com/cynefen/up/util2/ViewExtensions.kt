package com.cynefen.up.util2

import android.view.View

// Kotlin extension forms of ViewUtils.

fun View.show() = ViewUtils.show(this)

fun View.invisible() = ViewUtils.invisible(this)

fun View.gone() = ViewUtils.gone(this)
