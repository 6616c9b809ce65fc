/*
 * Kodein type key for the view, naming the type of the bound instance.
 */
package com.cynefen.up.jobrequirements;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewProviderTypeToken extends TypeReference<JobRequirementsContract.View2> {
    ViewProviderTypeToken() {
    }
}
