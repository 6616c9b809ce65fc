/*
 * Type reference for the view interface, key of its instance binding.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewKeyToken extends TypeReference<AvatarContract.AvatarView> {
    ViewKeyToken() {}
}
