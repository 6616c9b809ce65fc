/*
 * Keeps the URL and title of the WebView screen and decides whether its menu actions run.
 * handleIntent reads the URL extra and loads it. setPageInfo later replaces both values with what
 * the page reports. Reload and open in browser are ignored while either value is empty.
 */
package com.cynefen.up.webview

import android.content.Intent
import android.text.TextUtils

class WebViewPresenter(private val view: WebViewContract.View2) : WebViewContract.Presenter {
    private var url = ""
    private var title = ""
    override fun reloadPage() {
        // The non-short-circuit or still returns true when either string is empty.
        if (TextUtils.isEmpty(url).or(TextUtils.isEmpty(title))) {
            return
        }
        view.reload2()
    }

    override fun handleIntent(intent: Intent) {
        // A missing extra becomes an empty string, which is still passed to loadUrl2.
        url = intent.getStringExtra(WebViewActivity.getExtraUrl()) ?: ""
        view.loadUrl2(url)

    }

    override fun setPageInfo(url: String, title: String) {
        this.url = url
        this.title = title
    }

    override fun viewInBrowser() {
        if (TextUtils.isEmpty(url).or(TextUtils.isEmpty(title))) {
            return;
        }
        view.openExternal(url);
    }

    override fun close() {
        // Closes the screen through the view's finish.
        view.finish()
    }
}
