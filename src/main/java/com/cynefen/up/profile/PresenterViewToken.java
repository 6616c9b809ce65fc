/*
 * Type token for ProfileView that the profile presenter's provider uses to resolve the bound view.
 */
package com.cynefen.up.profile;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterViewToken extends TypeReference<ProfileContract.ProfileView> {
    PresenterViewToken() {

    }
}
