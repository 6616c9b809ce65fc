/*
 * Type token for PortalView, letting PortalActivity fetch the bound view instance.
 */
package com.cynefen.up.portal;

import com.github.salomonbrys.kodein.TypeReference;

public final class PortalViewToken extends TypeReference<PortalContract.PortalView> {
    PortalViewToken() {
    }
}
