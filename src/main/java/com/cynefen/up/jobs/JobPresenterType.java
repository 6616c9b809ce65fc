/*
 * Kodein type token for JobListAdapter, the declared type of the presenter provider in
 * JobsModuleKt.
 */
package com.cynefen.up.jobs;

import com.github.salomonbrys.kodein.TypeReference;

public final class JobPresenterType extends TypeReference<JobListAdapter> {
    JobPresenterType() {}
}
