package com.cynefen.up.profile;

import com.c.a.a.x;

/**
 * Supplies the ProfileView type that is paired with the bound view.
 */
public final class ProfileViewLookupToken extends x<ProfileContract.ProfileView> {
    ProfileViewLookupToken() {

    }
}
