package com.cynefen.up.applied;

import com.c.a.a.x;

/**
 * Key type for AppliedView; only code in this package can construct it.
 */
public final class ViewTypeToken extends x<AppliedContract.AppliedView> {
    ViewTypeToken() {
    }
}
