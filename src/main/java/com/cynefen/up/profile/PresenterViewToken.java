package com.cynefen.up.profile;

import com.c.a.a.x;

/**
 * Looks up the ProfileView while the presenter creator runs.
 */
public final class PresenterViewToken extends x<ProfileContract.ProfileView> {
    PresenterViewToken() {

    }
}
