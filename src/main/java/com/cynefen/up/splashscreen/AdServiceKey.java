/*
 * Type token for looking up AdService when the splash activity builds its presenter.
 */
package com.cynefen.up.splashscreen;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AdService;

public final class AdServiceKey extends TypeReference<AdService> {
    AdServiceKey() {}
}
