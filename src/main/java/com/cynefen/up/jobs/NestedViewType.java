package com.cynefen.up.jobs;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Key for the View2 lookup inside the presenter factory.
 */
public final class NestedViewType extends TypeReference<JobsContract.View2> {
    NestedViewType() {}
}
