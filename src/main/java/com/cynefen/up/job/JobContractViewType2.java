/*
 * Second JobContractView type token, giving InstanceBinding the bound instance's type.
 */
package com.cynefen.up.job;

import com.github.salomonbrys.kodein.TypeReference;

public final class JobContractViewType2 extends TypeReference<JobContract.JobContractView> {
    JobContractViewType2() {
    }
}
