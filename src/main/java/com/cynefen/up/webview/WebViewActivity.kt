/*
 * Hosts a WebView screen that loads the URL passed in its intent, shows a load progress bar and
 * offers an overflow popup menu with reload, open in browser and close. onCreate builds the views,
 * injects a WebViewPresenter, configures the WebView and its clients, then hands the intent to the
 * presenter, which calls back through loadUrl2, reload2, openExternal and finish. The chrome
 * client reports each page's URL and title to the presenter, which needs both before its reload
 * and browser actions do anything. Back navigation walks the WebView history before finishing.
 */
package com.cynefen.up.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.ListPopupWindow
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.BaseAdapter
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.bindView
import com.github.salomonbrys.kodein.*
import com.cynefen.web.view.client.MqqSchemeWebViewClient
import com.cynefen.up.R
import com.cynefen.up.ui.base.BaseActivity
import com.cynefen.up.ui.widget.ToolbarMenu
import org.jetbrains.anko.onClick

class WebViewActivity : BaseActivity(), KodeinInjected, WebViewContract.View2 {

    companion object {
        private var _EXTRA_URL: String = "com.cynefen.up.webview.WebViewActivity.Companion.EXTRA_URL";
        private var _EXTRA_HIDE_TOOLBAR_MENU: String = "com.cynefen.up.webview.WebViewActivity.Companion.EXTRA_HIDE_TOOLBAR_MENU";

        fun getExtraUrl() = _EXTRA_URL
        fun getExtraHideToolbarMenu() = _EXTRA_HIDE_TOOLBAR_MENU
        // The names the callers use for the same two extras.
        val EXTRA_URL = _EXTRA_URL; val extraUrlKey = _EXTRA_URL
        val EXTRA_FLAG = _EXTRA_HIDE_TOOLBAR_MENU; val extraHideToolbarMenuKey = EXTRA_FLAG
        /**
         * Exposes the companion object itself as a plain static field for Java callers.
         */
        @JvmField val companion = this
    }

    override val injector = KodeinInjector()

    /**
     * Resolved from the injector filled in initModules, so it must not be read before onCreate has
     * called initModules.
     */
    private val presenter: WebViewContract.Presenter by instance()

    /** 页面名 */
    override val statPageName: String by lazy {
        getString(R.string.stat_page_web_view)
    }

    private val webview: WebView by bindView(R.id.webview)
    private val progressBar: ProgressBar by bindView(R.id.progressBar)
    private val overflowMenu: ToolbarMenu by bindView(R.id.menu)
    private val popupMenu by lazy(LazyThreadSafetyMode.NONE) {
        ListPopupWindow(this)
    }


    override fun loadUrl2(url: String) {
        webview.loadUrl(url)
    }

    override fun openExternal(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // Checking for a handler first avoids the ActivityNotFoundException startActivity would
        // throw when no app can view the URI.
        if (packageManager.queryIntentActivities(intent, 0).size > 0) {
            startActivity(intent)
        } else {
            toastResource(R.string.text_errormsg_no_app_can_handle_this_intent)
        }
    }

    override fun reload2() {
        webview.reload()
    }

    override fun onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview_act)
        initModules()
        setToolbarTitle("")
        // Only the key's presence matters: any value, even false, hides the menu.
        if (!intent.hasExtra(getExtraHideToolbarMenu())) {
            popupMenu.anchorView = overflowMenu
            popupMenu.setAdapter(MenuAdapter())
            popupMenu.setContentWidth(resources.getDimension(R.dimen.group_top_menu_width).toInt())
            // The popup is built lazily, so it is only created on this branch.
            overflowMenu.onClick {
                popupMenu.show()
            }
        } else {
            overflowMenu.visibility = View.GONE
        }

        // WebView progress (0..100) is scaled by 100
        progressBar.max = 1000 * 10

        // Only one chrome client is active, so setting another later would stop progress and title
        // updates.
        webview.setWebChromeClient(object : WebChromeClient() {

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The 0..100 value maps onto a max of 10000, so 50 sets 5000 and 100 fills the bar
                // at 10000.
                progressBar.progress = 100 * newProgress
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE;
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Requires the activity to have a support action bar; the double-bang throws if
                // none is set.
                supportActionBar!!.title = title
                // Stores the current URL and title in the presenter; until a non-empty title
                // arrives, the menu's reload and browser actions do nothing.
                presenter.setPageInfo(view.url, title)

            }

        })

        // Fills the lateinit field before it is passed to setWebViewClient below; reading it
        // earlier would throw.
        webviewClient = object: MqqSchemeWebViewClient(this@WebViewActivity) {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
            }
        }

        webview.setWebViewClient(webviewClient)
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true)
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);

        var webSettings = webview.getSettings();
        // Appends a marker to the platform's default user agent, so pages can tell they are loaded
        // inside this screen.
        var userAgent = webSettings.getUserAgentString() + "/QbtWebview" ;
        webSettings.setUserAgentString(userAgent)

        // Runs last, so the URL loads only after clients and settings are in place.
        presenter.handleIntent(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return false
    }

    override fun onDestroy() {
        // Destroys the WebView before the activity tears down.
        webview.destroy()
        super.onDestroy()
    }

    /**
     * Consumes the back key on press by going back in WebView history or finishing, in the same
     * way as onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {

                    if (webview.canGoBack()) {
                        webview.goBack()
                    } else {
                        finish()
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Pauses WebView processing while the activity is in the background; onResume restores it.
        webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        webview.onResume()
    }


    override fun initModules() {
        injector.inject(Kodein {
            // A provider binding builds a new WebViewPresenter on each lookup, passing this
            // activity as its view.
            bind<WebViewContract.Presenter>() with provider { WebViewPresenter(this@WebViewActivity) }
        })
    }

    private inner class MenuAdapter : BaseAdapter() {

        /**
         * String resource IDs serve both as labels and as the action keys matched in
         * MenuClickListener.
         */
        var items = intArrayOf(
                R.string.text_reload, R.string.text_view_in_browser, R.string.text_close)

        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

        /**
         * Every row reports the same ID, so clicks are dispatched by position instead.
         */
        override fun getItemId(position: Int) = 0L

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val holder: ViewHolder
            if (convertView != null) {
                view = convertView
                // A recycled row already carries its holder and click listener, so only its label
                // and position are refreshed below.
                holder = view.tag as ViewHolder
            } else {
                view = View.inflate(parent.context, R.layout.item_group_top_menu, null)
                holder = ViewHolder()
                holder.label = view.findViewById(R.id.tv_label) as TextView
                view.tag = holder
                val listener = MenuClickListener()
                view.setOnClickListener(listener)
                holder.listener = listener
            }
            holder.label?.setText(items[position])
            // Updating the reused listener's position keeps clicks in line with the row's current
            // content.
            holder.listener?.setPosition(position)
            return view
        }


        inner class ViewHolder {
            var label: TextView? = null
            var listener: MenuClickListener? = null
        }

        inner class MenuClickListener : View.OnClickListener {

            private var position: Int = 0

            fun setPosition(position: Int?) {
                // A null position falls back to the first item, reload.
                this.position = position ?: 0
            }

            override fun onClick(v: View) {
                // An ID that matches no branch does nothing, but the popup is still dismissed.
                when (items[position]) {
                    R.string.text_reload -> {
                        presenter.reloadPage()
                    }
                    R.string.text_view_in_browser -> presenter.viewInBrowser()
                    R.string.text_close -> presenter.close()
                }
                popupMenu.dismiss()
            }
        }
    }
    /** Shows the progress bar whenever a page starts loading */
    private lateinit var webviewClient: MqqSchemeWebViewClient

}
