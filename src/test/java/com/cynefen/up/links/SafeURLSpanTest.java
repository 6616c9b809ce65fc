/*
 * Checks which intents the spans from SafeURLSpan.linkifyText start when clicked, using a plain
 * Activity as host so that its shadow records each one. It also checks what UrlIntentFactory
 * returns for an intent link that no app handles.
 */
package com.cynefen.up.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import com.cynefen.up.util.UrlIntentFactory;
import com.cynefen.up.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links in message texts: web links open the in-app browser, other schemes their app; an unresolvable intent link opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class SafeURLSpanTest {
    @Test
    public void webLinksOpenTheInAppBrowserAndOtherSchemesTheirApp() {
        CharSequence text = SafeURLSpan.Companion.linkifyText("<a href=\"https://www.company.example/jobs\">jobs</a> <a href=\"mqq://im/chat\">chat</a>", 0);
        SafeURLSpan[] spans = ((Spanned) text).getSpans(0, text.length(), SafeURLSpan.class);
        assertEquals(2, spans.length);
        // Sorting by start offset fixes the order, whatever order getSpans returns: the https link
        // goes to index 0 and the mqq link to index 1.
        java.util.Arrays.sort(spans, java.util.Comparator.comparingInt(span -> ((Spanned) text).getSpanStart(span)));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(screen);

        spans[0].onClick(view);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.company.example/jobs", started.getStringExtra(WebViewActivity.Companion.getExtraUrl()));

        // A non-web scheme goes out as a plain ACTION_VIEW intent, with the link as its data.
        spans[1].onClick(view);
        started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("mqq://im/chat", started.getDataString());
    }

    @Test
    public void anIntentLinkNothingHandlesGivesNoIntent() throws Exception {
        // The intent URI names a scheme that nothing resolves, so the factory must return null
        // rather than an intent.
        assertNull(UrlIntentFactory.createIntent(RuntimeEnvironment.getApplication(), "intent://open#Intent;scheme=nothing;end"));
    }
}
