package com.cynefen.up.profile;

import com.c.a.a.x;

/**
 * Key for adding the presenter creator in createProfileModule.
 */
public final class ProfilePresenterToken extends x<ProfileContract.ProfilePresenter> {
    ProfilePresenterToken() {

    }
}
