package com.cynefen.up.profile;

import com.c.a.a.x;
import com.cynefen.up.data.source.AvatarService;

/**
 * Looks up the AvatarService while the presenter creator runs.
 */
public final class PresenterAvatarServiceToken extends x<AvatarService> {
    PresenterAvatarServiceToken() {

    }
}
