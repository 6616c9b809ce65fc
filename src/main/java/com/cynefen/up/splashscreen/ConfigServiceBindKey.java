/*
 * Type token naming ConfigService as the type the splash module binds.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.ConfigService;

public final class ConfigServiceBindKey extends TypeReference<ConfigService> {
    ConfigServiceBindKey() {}
}
