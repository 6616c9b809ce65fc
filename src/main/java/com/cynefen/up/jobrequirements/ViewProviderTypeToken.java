package com.cynefen.up.jobrequirements;

import com.c.a.a.x;

/**
 * Its type is the type of the bound view instance.
 */
public final class ViewProviderTypeToken extends x<JobRequirementsContract.View2> {
    ViewProviderTypeToken() {
    }
}
