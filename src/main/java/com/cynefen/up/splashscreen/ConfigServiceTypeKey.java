/*
 * Type token whose type is given to the ConfigService provider binding.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.ConfigService;

public final class ConfigServiceTypeKey extends TypeReference<ConfigService> {
    ConfigServiceTypeKey() {}
}
