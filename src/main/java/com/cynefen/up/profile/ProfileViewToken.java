package com.cynefen.up.profile;

import com.c.a.a.x;

/**
 * Key for adding the ProfileView binding in createProfileModule.
 */
public final class ProfileViewToken extends x<ProfileContract.ProfileView> {
    ProfileViewToken() {

    }
}
