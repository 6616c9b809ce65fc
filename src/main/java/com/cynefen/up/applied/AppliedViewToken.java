package com.cynefen.up.applied;

import com.c.a.a.x;

/**
 * Key type for AppliedView; only code in this package can construct it.
 */
public final class AppliedViewToken extends x<AppliedContract.AppliedView> {
    AppliedViewToken() {
    }
}
