package com.cynefen.up.portal;

import com.c.a.a.x;

/**
 * Fixes the generic argument to PortalView, which onCreate uses for its lookup.
 */
public final class PortalViewToken extends x<PortalContract.PortalView> {
    PortalViewToken() {
    }
}
