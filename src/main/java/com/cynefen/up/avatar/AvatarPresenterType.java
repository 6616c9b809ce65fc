package com.cynefen.up.avatar;

import com.c.a.a.x;

/**
 * Key type for the presenter factory; it names the concrete AvatarPresenter class.
 */
public final class AvatarPresenterType extends x<AvatarPresenter> {
    AvatarPresenterType() {}
}
