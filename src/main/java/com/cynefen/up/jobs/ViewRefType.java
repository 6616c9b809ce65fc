package com.cynefen.up.jobs;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Type descriptor for the bound View2 instance.
 */
public final class ViewRefType extends TypeReference<JobsContract.View2> {
    ViewRefType() {}
}
