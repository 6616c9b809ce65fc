/*
 * Type token the ConfigService factory uses to resolve the Application.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.Application;

public final class ConfigApplicationKey extends TypeReference<Application> {
    ConfigApplicationKey() {}
}
