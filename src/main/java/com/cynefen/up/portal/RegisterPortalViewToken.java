package com.cynefen.up.portal;

import com.c.a.a.x;

/**
 * Fixes the generic argument to PortalView. Gives the type for the view binding.
 */
public final class RegisterPortalViewToken extends x<PortalContract.PortalView> {
    RegisterPortalViewToken() {
    }
}
