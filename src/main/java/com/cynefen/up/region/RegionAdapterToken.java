package com.cynefen.up.region;

import com.c.a.a.x;

/**
 * Key class for RegionAdapter. The constructor is package-private, so only this package can create
 * one.
 */
public final class RegionAdapterToken extends x<RegionAdapter> {
    RegionAdapterToken() {
    }
}
