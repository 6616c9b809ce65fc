/*
 * WebViewClient with no overrides; setting it keeps link navigation inside the WebView.
 */
package com.cynefen.up.job

import android.webkit.WebViewClient

class JobWebViewClient : WebViewClient()
