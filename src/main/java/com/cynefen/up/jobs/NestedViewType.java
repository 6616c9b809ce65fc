package com.cynefen.up.jobs;

import com.c.a.a.x;

/**
 * Key for the View2 lookup inside the presenter factory.
 */
public final class NestedViewType extends x<JobsContract.View2> {
    NestedViewType() {}
}
