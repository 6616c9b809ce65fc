package com.cynefen.up.profile;

import com.c.a.a.x;
import com.cynefen.up.data.source.AvatarService;

/**
 * Key for adding the AvatarService creator in createProfileModule.
 */
public final class AvatarServiceToken extends x<AvatarService> {
    AvatarServiceToken() {

    }
}
