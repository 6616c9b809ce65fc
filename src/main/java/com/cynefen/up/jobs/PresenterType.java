package com.cynefen.up.jobs;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Binding key whose factory builds a JobListAdapter.
 */
public final class PresenterType extends TypeReference<JobsContract.Presenter> {
    PresenterType() {}
}
