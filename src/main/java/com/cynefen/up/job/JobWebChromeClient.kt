/*
 * A WebChromeClient with no overrides, set on the job page WebView.
 */
package com.cynefen.up.job

import android.webkit.WebChromeClient

class JobWebChromeClient : WebChromeClient()
