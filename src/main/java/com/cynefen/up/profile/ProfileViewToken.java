/*
 * Type token for ProfileView, used as the key when the profile module binds the view.
 */
package com.cynefen.up.profile;

import com.github.salomonbrys.kodein.TypeReference;

public final class ProfileViewToken extends TypeReference<ProfileContract.ProfileView> {
    ProfileViewToken() {

    }
}
