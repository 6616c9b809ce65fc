/*
 * Builds the URLs of two web pages. The login URL goes through ServerUrls.buildUrl, which joins
 * the fixed base and path without any up.server substitution. The feedback URL is built by
 * formatting the uid into a query string.
 */
package com.cynefen.up.util;

import com.cynefen.up.network.ServerUrls;

import java.util.Arrays;

public final class WebUrls {
    public static WebUrls instance = null;

    private WebUrls() {
        instance = this;
    }

    public final String getLoginUrl() {
        return ServerUrls.instance.buildUrl("https://www.company.example", "/account/login/webview");
    }

    public final String getFeedbackUrl(String uid) {
        String url = "https://www.company.example/help/feedback?uid=%s";

        // The uid is inserted as text, so uid 42 ends the url with "?uid=42" and a null uid
        // becomes "null".
        String format = String.format(url, Arrays.copyOf(new Object[]{uid}, 1));

        return format;
    }

    static {
        new WebUrls();
    }
}
