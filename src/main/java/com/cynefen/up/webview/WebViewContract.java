/*
 * Pairs the in-app browser's presenter, given the intent, page info and user actions, with a view
 * that loads, reloads, opens URLs outside and finishes.
 */
package com.cynefen.up.webview;

import android.content.Intent;

/**
 * The in-app browser: WebViewActivity is the view, WebViewPresenter the presenter.
 */
public interface WebViewContract {

    interface Presenter {
        void handleIntent(Intent intent);

        void setPageInfo(String url, String title);

        void reloadPage();

        void viewInBrowser();

        void close();
    }

    interface View2 {
        void loadUrl2(String url);

        void reload2();

        void openExternal(String url);

        void finish();
    }
}
