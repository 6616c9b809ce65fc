/*
 * Captures AvatarPresenter as the Kodein key AvatarActivity uses to inject its presenter.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;

public final class AvatarPresenterToken extends TypeReference<AvatarContract.AvatarPresenter> {
    AvatarPresenterToken() {
    }
}
