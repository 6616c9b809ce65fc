package com.cynefen.up.splashscreen;

import com.c.a.a.x;
import com.cynefen.up.data.source.AdService;

/**
 * Key under which splashScreenModule binds the AdService building function.
 */
public final class AdServiceBindKey extends x<AdService> {
    AdServiceBindKey() {}
}
