/*
 * Captures the JobService type for lookups made inside a factory.
 */
package com.cynefen.up.favorite;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobService;

public final class PresenterJobServiceKey extends TypeReference<JobService> {
    PresenterJobServiceKey() {}
}
