/*
 * Type token for looking up ConfigService when building the splash presenter.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.ConfigService;

public final class ConfigServiceKey extends TypeReference<ConfigService> {
    ConfigServiceKey() {}
}
