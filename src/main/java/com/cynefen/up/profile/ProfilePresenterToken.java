/*
 * Type token for the ProfilePresenter contract interface, used as the key of the presenter
 * binding.
 */
package com.cynefen.up.profile;

import com.github.salomonbrys.kodein.TypeReference;

public final class ProfilePresenterToken extends TypeReference<ProfileContract.ProfilePresenter> {
    ProfilePresenterToken() {

    }
}
