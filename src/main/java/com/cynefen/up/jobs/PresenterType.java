package com.cynefen.up.jobs;

import com.c.a.a.x;

/**
 * Binding key whose factory builds a JobListAdapter.
 */
public final class PresenterType extends x<JobsContract.Presenter> {
    PresenterType() {}
}
