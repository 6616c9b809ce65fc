/*
 * Type reference for the view interface, used by the presenter factory.
 */
package com.cynefen.up.avatar;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewType extends TypeReference<AvatarContract.AvatarView> {
    ViewType() {}
}
