/*
 * Kodein type for RegionAdapter, given as the provider type of the presenter binding.
 */
package com.cynefen.up.region;

import com.github.salomonbrys.kodein.TypeReference;

public final class RegionAdapterToken extends TypeReference<RegionAdapter> {
    RegionAdapterToken() {
    }
}
