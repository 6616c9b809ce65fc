/*
 * Type reference for AvatarPresenter, the key of the presenter's provider binding.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;

public final class AvatarPresenterType extends TypeReference<AvatarPresenter> {
    AvatarPresenterType() {}
}
