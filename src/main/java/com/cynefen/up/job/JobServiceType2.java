/*
 * Second JobService type token, naming the type a Kodein Provider builds.
 */
package com.cynefen.up.job;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.source.JobService;

public final class JobServiceType2 extends TypeReference<JobService> {
    JobServiceType2() {
    }
}
