package com.cynefen.up.settings;

import com.c.a.a.x;
import com.cynefen.up.data.source.UpdateService;

public final class SettingsUpdateServiceToken extends x<UpdateService> {
    SettingsUpdateServiceToken() {}
}
