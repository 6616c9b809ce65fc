package com.cynefen.up.jobs;

import com.c.a.a.x;

/**
 * Binding key for the View2 passed to createModule.
 */
public final class ViewType extends x<JobsContract.View2> {
    ViewType() {}
}
