package com.cynefen.up.job;

import com.c.a.a.x;

/**
 * Twin of JobContractViewType; JobModule takes getType() from it for the view.
 */
public final class JobContractViewType2 extends x<JobContract.JobContractView> {
    JobContractViewType2() {
    }
}
