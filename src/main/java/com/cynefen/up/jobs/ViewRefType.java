package com.cynefen.up.jobs;

import com.c.a.a.x;

/**
 * Type descriptor for the bound View2 instance.
 */
public final class ViewRefType extends x<JobsContract.View2> {
    ViewRefType() {}
}
