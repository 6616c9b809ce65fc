package com.cynefen.up.jobs;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Binding key for the View2 passed to createModule.
 */
public final class ViewType extends TypeReference<JobsContract.View2> {
    ViewType() {}
}
