package com.cynefen.up.settings;

import com.c.a.a.x;
import com.cynefen.up.data.source.local.AppPreference;

public final class AppPreferenceToken extends x<AppPreference> {
    AppPreferenceToken() {}
}
