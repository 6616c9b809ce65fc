/*
 * Captures AppliedPresenter as the Kodein key under which createFlow binds the presenter.
 */
package com.cynefen.up.applied;

import com.github.salomonbrys.kodein.TypeReference;

public final class AppliedPresenterToken extends TypeReference<AppliedContract.AppliedPresenter> {
    AppliedPresenterToken() {
    }
}
