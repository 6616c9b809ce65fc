package com.cynefen.up.avatar;

import com.c.a.a.x;

/**
 * Binding type for the view passed into createAvatarModule, looked up through ViewType.
 */
public final class ViewTypeToken extends x<AvatarContract.AvatarView> {
    ViewTypeToken() {}
}
