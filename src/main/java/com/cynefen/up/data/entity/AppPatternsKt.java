/*
 * Builds an AppPatterns preloaded with the static defaults from AppPatterns.Companion.
 */
package com.cynefen.up.data.entity;

import java.util.ArrayList;
import java.util.List;

public final class AppPatternsKt {

    public static final AppPatterns withDefaultAppPatterns() {
        AppPatterns appPatterns = new AppPatterns();
        List<String> loginPatterns = AppPatterns.Companion.getDefaultUrlPatterns().get("app_login");
        // The login list is copied into a new ArrayList, while the native-mapping map below is
        // shared as-is.
        appPatterns.setAppLoginPattern(loginPatterns != null ? new ArrayList<>(loginPatterns) : null);
        appPatterns.setWebviewLoginApi(AppPatterns.Companion.getDefaultApiUrls().get("webview_login_api"));
        appPatterns.setNativeMappingPatternsMap(AppPatterns.Companion.getDefaultNativeMappingPatterns());
        return appPatterns;
    }

}
