package com.cynefen.up.avatar;

import com.c.a.a.x;

/**
 * Binding type for the presenter, declared as the contract interface type.
 */
public final class PresenterTypeToken extends x<AvatarContract.AvatarPresenter> {
    PresenterTypeToken() {}
}
