/*
 * Type reference for AvatarService, used when the presenter factory looks it up.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AvatarService;

public final class AvatarServiceType extends TypeReference<AvatarService> {
    AvatarServiceType() {}
}
