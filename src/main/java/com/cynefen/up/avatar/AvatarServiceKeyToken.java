package com.cynefen.up.avatar;

import com.c.a.a.x;
import com.cynefen.up.data.source.AvatarService;

/**
 * Key type attached to the AvatarService factory binding in createAvatarModule.
 */
public final class AvatarServiceKeyToken extends x<AvatarService> {
    AvatarServiceKeyToken() {}
}
