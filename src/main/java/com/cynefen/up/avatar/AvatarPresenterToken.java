package com.cynefen.up.avatar;

import com.c.a.a.x;

public final class AvatarPresenterToken extends x<AvatarContract.AvatarPresenter> {
    AvatarPresenterToken() {
    }
}
