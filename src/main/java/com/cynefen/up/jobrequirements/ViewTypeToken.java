/*
 * Kodein type key under which the module binds the view instance.
 */
package com.cynefen.up.jobrequirements;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewTypeToken extends TypeReference<JobRequirementsContract.View2> {
    ViewTypeToken() {
    }
}
