/*
 * Kodein type for RegionView, given to the instance binding of the supplied view.
 */
package com.cynefen.up.region;

import com.github.salomonbrys.kodein.TypeReference;

public final class RegionViewLookupToken extends TypeReference<RegionContract.RegionView> {
    RegionViewLookupToken() {
    }
}
