package com.cynefen.up.applied;

import com.c.a.a.x;

/**
 * Key type for AppliedView; only code in this package can construct it.
 */
public final class AppliedViewTokenAlt extends x<AppliedContract.AppliedView> {
    AppliedViewTokenAlt() {
    }
}
