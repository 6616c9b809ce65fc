/*
 * Wraps a job and a company in a map keyed "job" and "company", serving as the zip function when
 * both are fetched together.
 */
package com.cynefen.up.invitation

import android.os.Parcelable
import com.cynefen.up.data.entity.job.Company
import com.cynefen.up.data.entity.job.Job

class JobCompanyCombiner {
    companion object {
        fun combine(job: Job, company: Company): Map<String, Parcelable> {
            return mapOf(Pair("job", job), Pair("company", company))
        }
    }
}
