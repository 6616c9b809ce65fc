package com.cynefen.web.view.client

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

/**
 * Keeps http(s) links in the web view and hands links of any other scheme (mqq:, tel:, mailto:,
 * market:, ...) to the app that handles them, through ACTION_VIEW started from the activity.
 */
open class MqqSchemeWebViewClient(private val activity: Activity) : WebViewClient() {

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.toLowerCase()
        if (scheme == null || scheme == "http" || scheme == "https") {
            return false
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.d(e, "no app for $url")
        }
        return true
    }
}
