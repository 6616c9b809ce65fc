package com.cynefen.up.applied;

import com.c.a.a.x;

/**
 * Key type for AppliedPresenter; only code in this package can construct it.
 */
public final class AppliedPresenterToken extends x<AppliedContract.AppliedPresenter> {
    AppliedPresenterToken() {
    }
}
