package com.cynefen.up.region;

import com.c.a.a.x;

/**
 * Key class for RegionContract.RegionView. The constructor is package-private, so only this
 * package can create one.
 */
public final class RegionViewToken extends x<RegionContract.RegionView> {
    RegionViewToken() {
    }
}
