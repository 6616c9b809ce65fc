/*
 * Kodein type key naming JobRequirementsPresenterImpl as the type its provider builds.
 */
package com.cynefen.up.jobrequirements;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterProviderTypeToken extends TypeReference<JobRequirementsPresenterImpl> {
   PresenterProviderTypeToken() {
   }
}
