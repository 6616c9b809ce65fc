package com.cynefen.up.splashscreen;

import com.c.a.a.x;
import com.cynefen.up.data.source.ConfigService;

/**
 * Key under which splashScreenModule binds the ConfigService building function.
 */
public final class ConfigServiceBindKey extends x<ConfigService> {
    ConfigServiceBindKey() {}
}
