/*
 * Type token for ProfileView that sets the type of the view instance binding.
 */
package com.cynefen.up.profile;

import com.github.salomonbrys.kodein.TypeReference;

public final class ProfileViewLookupToken extends TypeReference<ProfileContract.ProfileView> {
    ProfileViewLookupToken() {

    }
}
