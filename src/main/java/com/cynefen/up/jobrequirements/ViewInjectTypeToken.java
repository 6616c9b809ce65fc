/*
 * Kodein type key for the view, used when the presenter provider requests it.
 */
package com.cynefen.up.jobrequirements;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewInjectTypeToken extends TypeReference<JobRequirementsContract.View2> {
   ViewInjectTypeToken() {
   }
}
