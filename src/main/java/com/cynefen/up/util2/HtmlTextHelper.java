/*
 * Parses an HTML string into styled text, using the flag-taking Html.fromHtml on API 24 and later
 * and the one-argument form on earlier versions.
 */
package com.cynefen.up.util2;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlTextHelper {
    public static final Spanned fromHtml(String source) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(source);
        }

        return spanned;
    }
}
