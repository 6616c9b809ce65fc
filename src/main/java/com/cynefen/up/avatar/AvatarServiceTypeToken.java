/*
 * Type reference for AvatarService, used when the module opens its binding.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AvatarService;

public final class AvatarServiceTypeToken extends TypeReference<AvatarService> {
    AvatarServiceTypeToken() {}
}
