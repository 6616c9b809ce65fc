package com.cynefen.up.splashscreen;

import com.c.a.a.x;
import com.cynefen.up.Application;

/**
 * Key for the Application that the ConfigService factory resolves from the container.
 */
public final class ConfigApplicationKey extends x<Application> {
    ConfigApplicationKey() {}
}
