/*
 * Pairs a loaded job with its company in one map keyed "job" and "company", used as a zip
 * combiner.
 */
package com.cynefen.up.job

import android.os.Parcelable
import com.cynefen.up.data.entity.job.Company
import com.cynefen.up.data.entity.job.Job
import rx.functions.Func2

object JobCompanyZipper: Func2<Job, Company, Map<String, Parcelable>> {
    override fun call(job: Job, company: Company): Map<String, Parcelable> {
        return mapOf(Pair("job", job), Pair("company", company))
    }
}
