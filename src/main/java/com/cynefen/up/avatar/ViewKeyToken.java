package com.cynefen.up.avatar;

import com.c.a.a.x;

/**
 * Key type attached to the bound AvatarView instance in createAvatarModule.
 */
public final class ViewKeyToken extends x<AvatarContract.AvatarView> {
    ViewKeyToken() {}
}
