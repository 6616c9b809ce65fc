package com.cynefen.up.portal;

import com.c.a.a.x;

/**
 * Fixes the generic argument to PortalView. Opens the view binder in createPresenter.
 */
public final class RegisterPortalViewTypeToken extends x<PortalContract.PortalView> {
    RegisterPortalViewTypeToken() {
    }
}
