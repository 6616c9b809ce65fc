/*
 * Starts WebViewActivity with a URL extra and drives it through the shadow WebView: load, title
 * and progress come from calling the WebChromeClient and WebViewClient directly, as no page is
 * really fetched. The overflow menu is tapped by row position: 0 reloads once a page has a title,
 * 1 opens the URL in another app or toasts that none can, 2 closes. A second extra hides the menu.
 * Link handling keeps http links in the view and hands other schemes to an ACTION_VIEW intent.
 */
package com.cynefen.up.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.cynefen.up.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The in-app browser shows a page with its title and progress; its menu reloads, opens in the browser, closes. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String URL = "https://www.company.example/help/feedback?uid=7";

    private WebViewActivity activity;
    private WebView webview;

    /**
     * hideMenu adds the flag extra; without it the menu stays visible.
     */
    private void start(boolean hideMenu) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.Companion.getExtraUrl(), URL);
        if (hideMenu) {
            intent.putExtra(WebViewActivity.Companion.getEXTRA_FLAG(), false); // counts by presence
        }
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        webview = activity.findViewById(R.id.webview);
    }

    private void pageArrives() {
        // Marks the page as shown: the reload action is expected to act only after a title
        // arrived.
        shadowOf(webview).getWebChromeClient().onReceivedTitle(webview, "Feedback");
    }

    /** Opens the overflow menu and taps its row at position. */
    private void tapMenu(int position) {
        activity.findViewById(R.id.menu).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content view may be the ListView itself or a layout holding it under
        // android.R.id.list, so both are handled.
        ListView list = (ListView) (content instanceof ListView ? content : content.findViewById(android.R.id.list));
        // The row is built by the adapter and clicked directly, so the menu action must be
        // attached to the row view rather than to the ListView's item click.
        list.getAdapter().getView(position, null, list).performClick();
    }

    @Test
    public void showsThePageWithItsTitleAndProgress() {
        start(false);
        assertEquals(URL, shadowOf(webview).getLastLoadedUrl());
        ProgressBar bar = activity.findViewById(R.id.progressBar);
        WebChromeClient chrome = shadowOf(webview).getWebChromeClient();

        shadowOf(webview).getWebViewClient().onPageStarted(webview, URL, null);
        chrome.onProgressChanged(webview, 45);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Compares percentages, so the check holds whatever max the bar uses: with max 10000, 45
        // must map to 4500.
        assertEquals(45, 100 * bar.getProgress() / bar.getMax());
        pageArrives();
        assertEquals("Feedback", activity.getSupportActionBar().getTitle());
        chrome.onProgressChanged(webview, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void menuReloadsOnlyAShownPage() {
        start(false);
        tapMenu(0);
        // Before a title arrives, the reload entry does nothing.
        assertEquals(0, shadowOf(webview).getReloadInvocations());
        pageArrives();
        tapMenu(0);
        assertEquals(1, shadowOf(webview).getReloadInvocations());
    }

    @Test
    public void menuOpensThePageInTheBrowserOrSaysNoAppCan() {
        start(false);
        pageArrives();
        tapMenu(1);
        // No app is registered for ACTION_VIEW yet, so nothing starts and the error toast is shown
        // instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.text_errormsg_no_app_can_handle_this_intent), ShadowToast.getTextOfLatestToast());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Registers a resolver for this exact view intent so the second tap finds an app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, browser);
        tapMenu(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(URL, started.getDataString());
    }

    @Test
    public void menuCloses() {
        start(false);
        tapMenu(2);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theHideMenuExtraHidesTheMenu() {
        start(true);
        assertEquals(View.GONE, activity.findViewById(R.id.menu).getVisibility());
    }

    @Test
    public void otherSchemesGoToTheirAppAndWebLinksStayInTheView() {
        start(true);
        // false lets the WebView load http links itself, without starting another activity.
        assertFalse(shadowOf(webview).getWebViewClient().shouldOverrideUrlLoading(webview, "http://www.company.example/jobs"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // true means the activity took the link itself and passed it on in an ACTION_VIEW intent
        // with the same data string.
        assertTrue(shadowOf(webview).getWebViewClient().shouldOverrideUrlLoading(webview, "mqq://im/chat?uin=1"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("mqq://im/chat?uin=1", started.getDataString());
    }
}
