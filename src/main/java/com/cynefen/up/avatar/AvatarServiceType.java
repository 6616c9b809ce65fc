package com.cynefen.up.avatar;

import com.c.a.a.x;
import com.cynefen.up.data.source.AvatarService;

/**
 * Lookup type for AvatarService; it must match the AvatarServiceTypeToken binding type.
 */
public final class AvatarServiceType extends x<AvatarService> {
    AvatarServiceType() {}
}
