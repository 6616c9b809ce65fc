/*
 * Type reference for AvatarService, used as the key of its provider binding.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AvatarService;

public final class AvatarServiceKeyToken extends TypeReference<AvatarService> {
    AvatarServiceKeyToken() {}
}
