/*
 * Type reference for the presenter interface, used to open the presenter binding.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterTypeToken extends TypeReference<AvatarContract.AvatarPresenter> {
    PresenterTypeToken() {}
}
