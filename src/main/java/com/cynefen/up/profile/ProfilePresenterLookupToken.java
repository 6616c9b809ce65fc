/*
 * Type token for the concrete ProfilePresenter class that sets the type produced by the presenter
 * provider.
 */
package com.cynefen.up.profile;

import com.github.salomonbrys.kodein.TypeReference;

public final class ProfilePresenterLookupToken extends TypeReference<ProfilePresenter> {
    ProfilePresenterLookupToken() {

    }
}
