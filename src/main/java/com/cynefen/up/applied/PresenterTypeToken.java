package com.cynefen.up.applied;

import com.c.a.a.x;

/**
 * Key type whose argument is JobsAdapter; only code in this package can construct it.
 */
public final class PresenterTypeToken extends x<JobsAdapter> {
    PresenterTypeToken() {
    }
}
