package com.cynefen.up.splashscreen;

import com.c.a.a.x;
import com.cynefen.up.data.source.AdService;

/**
 * Supplies the AdService type for its binding in splashScreenModule.
 */
public final class AdServiceTypeKey extends x<AdService> {
    AdServiceTypeKey() {}
}
