package com.cynefen.up.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.cynefen.up.homepage.HomePageActivity;
import com.cynefen.up.webview.WebViewActivity;

import java.net.URISyntaxException;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class UrlIntentFactory {
    public static UrlIntentFactory instance = null;

    private UrlIntentFactory() {
        instance = this;
    }

    // intent:// links are parsed into an intent (null when nothing can handle it);
    // any other link is opened in the in-app web view.
    public final static Intent createIntent(Context context, String url) throws URISyntaxException {
        Intent intent;
        boolean isIntentUrl = url.startsWith("intent://");

        if (isIntentUrl) {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Adding BROWSABLE and clearing the component and selector make resolution go by
            // action, data and categories, so only activities that accept browsable intents can
            // match.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            if (canResolve(context, intent)) {
                String name = resolveActivityName(context, intent);
                if (HomePageActivity.class.getName().equals(name)) {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing HomePageActivity on the back
                    // stack, finishing the activities above it and delivering the intent there
                    // instead of creating a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            } else {
                // A null result means nothing can handle the link, so callers must check it before
                // starting an activity.
                intent = null;
            }

        } else {
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(WebViewActivity.Companion.getExtraUrl(), url);
        }

        return intent;
    }

    public final static boolean canResolve(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();

        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);

        return !infos.isEmpty();

    }

    public final static String resolveActivityName(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();

        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);

        // Only the first match is inspected; when several activities match, the order returned by
        // queryIntentActivities decides.
        ResolveInfo resolveInfo = CollectionsKt.firstOrNull(infos);

        String targetActivityName;

        if (resolveInfo != null) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            targetActivityName = activityInfo != null ? activityInfo.name : null;
        } else {
            targetActivityName = null;
        }

        return targetActivityName;
    }

    static {
        new UrlIntentFactory();
    }
}
