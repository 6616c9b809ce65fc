/*
 * Type token for PortalView that gives the type of the view instance binding.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;

public final class RegisterPortalViewToken extends TypeReference<PortalContract.PortalView> {
    RegisterPortalViewToken() {
    }
}
