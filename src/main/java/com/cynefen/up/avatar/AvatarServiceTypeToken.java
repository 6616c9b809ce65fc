package com.cynefen.up.avatar;

import com.c.a.a.x;
import com.cynefen.up.data.source.AvatarService;

/**
 * Binding type for AvatarService; the presenter factory resolves it through AvatarServiceType.
 */
public final class AvatarServiceTypeToken extends x<AvatarService> {
    AvatarServiceTypeToken() {}
}
