package com.cynefen.up.profile;

import com.c.a.a.x;
import com.cynefen.up.data.source.AvatarService;

/**
 * Supplies the AvatarService type that is paired with its creator.
 */
public final class AvatarServiceLookupToken extends x<AvatarService> {
    AvatarServiceLookupToken() {

    }
}
