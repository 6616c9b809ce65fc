/*
 * Captures AppliedView for the view lookup made by the presenter factory.
 */
package com.cynefen.up.applied;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewTypeToken extends TypeReference<AppliedContract.AppliedView> {
    ViewTypeToken() {
    }
}
