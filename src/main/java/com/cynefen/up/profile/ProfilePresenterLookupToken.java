package com.cynefen.up.profile;

import com.c.a.a.x;

/**
 * Supplies the ProfilePresenter type that is paired with its creator.
 */
public final class ProfilePresenterLookupToken extends x<ProfilePresenter> {
    ProfilePresenterLookupToken() {

    }
}
