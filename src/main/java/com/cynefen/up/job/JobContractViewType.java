/*
 * Generic type token for JobContractView, used as a Kodein binding key.
 */
package com.cynefen.up.job;

import com.github.salomonbrys.kodein.TypeReference;

public final class JobContractViewType extends TypeReference<JobContract.JobContractView> {
    JobContractViewType() {
    }
}
