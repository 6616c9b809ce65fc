package com.cynefen.up.avatar;

import com.c.a.a.x;

/**
 * Lookup type for AvatarContract.AvatarView; it must match the ViewTypeToken binding.
 */
public final class ViewType extends x<AvatarContract.AvatarView> {
    ViewType() {}
}
