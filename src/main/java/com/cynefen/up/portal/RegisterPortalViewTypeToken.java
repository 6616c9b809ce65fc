/*
 * Type token for PortalView, the bind key for the portal view instance.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;

public final class RegisterPortalViewTypeToken extends TypeReference<PortalContract.PortalView> {
    RegisterPortalViewTypeToken() {
    }
}
