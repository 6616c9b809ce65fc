/*
 * Type token naming AdService as the type the splash module binds.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AdService;

public final class AdServiceBindKey extends TypeReference<AdService> {
    AdServiceBindKey() {}
}
