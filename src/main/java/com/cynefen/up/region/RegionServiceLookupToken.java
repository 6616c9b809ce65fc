package com.cynefen.up.region;

import com.c.a.a.x;
import com.cynefen.up.data.source.RegionService;

/**
 * Key class for RegionService. The constructor is package-private, so only this package can create
 * one.
 */
public final class RegionServiceLookupToken extends x<RegionService> {
    RegionServiceLookupToken() {
    }
}
