/*
 * Type token for AvatarService that the profile presenter's provider uses to resolve the avatar
 * service from the container.
 */
package com.cynefen.up.profile;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AvatarService;

public final class PresenterAvatarServiceToken extends TypeReference<AvatarService> {
    PresenterAvatarServiceToken() {

    }
}
