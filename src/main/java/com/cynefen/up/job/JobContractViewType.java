package com.cynefen.up.job;

import com.c.a.a.x;

/**
 * Fixes JobContractView as type argument; JobModule starts the view binding with it.
 */
public final class JobContractViewType extends x<JobContract.JobContractView> {
    JobContractViewType() {
    }
}
