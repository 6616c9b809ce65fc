package com.cynefen.up.splashscreen;

import com.c.a.a.x;
import com.cynefen.up.data.source.ConfigService;

/**
 * Supplies the ConfigService type for its binding in splashScreenModule.
 */
public final class ConfigServiceTypeKey extends x<ConfigService> {
    ConfigServiceTypeKey() {}
}
