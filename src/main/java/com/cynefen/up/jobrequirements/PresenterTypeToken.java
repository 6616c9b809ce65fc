/*
 * Kodein type key under which the module binds the presenter.
 */
package com.cynefen.up.jobrequirements;

import com.github.salomonbrys.kodein.TypeReference;

public final class PresenterTypeToken extends TypeReference<JobRequirementsContract.Presenter> {
    PresenterTypeToken() {
    }
}
