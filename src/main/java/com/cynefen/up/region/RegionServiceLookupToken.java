/*
 * Kodein type for RegionService, passed as the provider type of the region service binding.
 */
package com.cynefen.up.region;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.RegionService;

public final class RegionServiceLookupToken extends TypeReference<RegionService> {
    RegionServiceLookupToken() {
    }
}
