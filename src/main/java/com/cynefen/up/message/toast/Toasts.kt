package com.cynefen.up.message.toast

import com.cynefen.up.message.ToastView

/** A short toast of a string resource. */
fun ToastView.toast(resId: Int) = toastResource(resId, false)
