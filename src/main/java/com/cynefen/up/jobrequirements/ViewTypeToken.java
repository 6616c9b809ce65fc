package com.cynefen.up.jobrequirements;

import com.c.a.a.x;

/**
 * Carries View2; passed when the module starts the view binding.
 */
public final class ViewTypeToken extends x<JobRequirementsContract.View2> {
    ViewTypeToken() {
    }
}
