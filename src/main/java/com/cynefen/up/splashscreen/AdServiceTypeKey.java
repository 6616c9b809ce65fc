/*
 * Type token whose type is given to the AdService provider binding.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AdService;

public final class AdServiceTypeKey extends TypeReference<AdService> {
    AdServiceTypeKey() {}
}
