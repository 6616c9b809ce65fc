/*
 * Type token for AvatarService, used as the key when the profile module binds the avatar service.
 */
package com.cynefen.up.profile;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AvatarService;

public final class AvatarServiceToken extends TypeReference<AvatarService> {
    AvatarServiceToken() {

    }
}
