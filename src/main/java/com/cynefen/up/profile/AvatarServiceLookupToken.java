/*
 * Type token for AvatarService that sets the type produced by the profile module's avatar service
 * provider.
 */
package com.cynefen.up.profile;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.AvatarService;

public final class AvatarServiceLookupToken extends TypeReference<AvatarService> {
    AvatarServiceLookupToken() {

    }
}
