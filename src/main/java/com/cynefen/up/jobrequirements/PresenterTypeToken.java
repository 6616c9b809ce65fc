package com.cynefen.up.jobrequirements;

import com.c.a.a.x;

/**
 * Carries the Presenter interface, which is what the presenter binding is registered under.
 */
public final class PresenterTypeToken extends x<JobRequirementsContract.Presenter> {
    PresenterTypeToken() {
    }
}
