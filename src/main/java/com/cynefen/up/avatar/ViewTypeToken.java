/*
 * Type reference for the view interface, used to open its binding.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewTypeToken extends TypeReference<AvatarContract.AvatarView> {
    ViewTypeToken() {}
}
