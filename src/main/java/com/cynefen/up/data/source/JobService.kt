/*
 * Wraps the job and company remote interfaces in one service that callers use for job actions and
 * lookups. Each method makes exactly one call to JobApi or CompanyApi and passes the resulting
 * observable through validateResponse, imported here as validBaseValue. Lookup methods then map
 * the response envelope down to its payload. The service keeps no state beyond the two interfaces
 * given to its constructor, so its calls need no particular order.
 */
package com.cynefen.up.data.source

import com.cynefen.up.data.entity.job.BlockCompany
import com.cynefen.up.data.entity.job.BlockJob
import com.cynefen.up.data.entity.job.Company
import com.cynefen.up.data.entity.job.Job
import com.cynefen.up.data.entity.job.ListDTO
import com.cynefen.up.data.response.BaseResponse
import com.cynefen.up.data.source.remote.CompanyApi
import com.cynefen.up.data.source.remote.JobApi
import com.cynefen.up.rx.validateResponse as validBaseValue
import rx.Observable

class JobService(private val jobApi: JobApi, private val companyApi: CompanyApi) {

    /**
     * Action methods like this one return the validated BaseResponse itself, so callers get the
     * envelope rather than a payload.
     */
    fun applyJob(id: String): Observable<BaseResponse> {
        return jobApi.applyJob(id)
                .validBaseValue()
    }

    fun blockCompany(id: String): Observable<BaseResponse> {
        return companyApi.blockCompany(id)
                .validBaseValue()
    }

    fun blockJob(id: String): Observable<BaseResponse> {
        return jobApi.blockJob(id)
                .validBaseValue()
    }

    fun cancelFavoriteJob(id: String): Observable<BaseResponse> {
        return jobApi.cancelFavoriteJob(id)
                .validBaseValue()
    }

    fun favoriteJob(id: String): Observable<BaseResponse> {
        return jobApi.favoriteJob(id)
                .validBaseValue()
    }

    /**
     * The three paging arguments default to null and are forwarded unchanged, so a call with no
     * arguments leaves paging to JobApi.
     */
    fun getAppliedJobs(cursor: Long? = null, hasMore: Boolean? = null, limit: Int? = null): Observable<List<ListDTO>> {
        return jobApi.getAppliedJobs(cursor, hasMore, limit)
                .validBaseValue()
                .map {
                    // Runs only on items that get past validBaseValue, and unwraps the
                    // JobsResponse into its list of ListDTO.
                    it.result
                }
    }

    /**
     * Goes through CompanyApi rather than JobApi, then unwraps the result list of BlockCompany.
     */
    fun getBlockCompanyList(cursor: Long? = null, hasMore: Boolean? = null, limit: Int? = null): Observable<List<BlockCompany>> {
        return companyApi.getBlockCompanyList(cursor, hasMore, limit)
                .validBaseValue()
                .map { it.result }
    }

    /**
     * JobApi.getBlockJobList declares no defaults, so these nullable defaults are what let callers
     * leave out paging here.
     */
    fun getBlockJobList(cursor: Long? = null, hasMore: Boolean? = null, limit: Int? = null): Observable<List<BlockJob>> {
        return jobApi.getBlockJobList(cursor, hasMore, limit)
                .validBaseValue()
                .map { it.result }
    }

    fun getCompany(id: String): Observable<Company> {
        return companyApi.getCompany(id)
                .validBaseValue()
                .map {
                    // Unwraps the company from the response returned by getCompany.
                    it.company
                }
    }

    fun getFavoriteJobs(cursor: Long? = null, hasMore: Boolean? = null, limit: Int? = null): Observable<List<ListDTO>> {
        return jobApi.getFavoriteJobs(cursor, hasMore, limit)
                .validBaseValue()
                .map {
                    it.result
                }
    }

    fun getJob(id: String): Observable<Job> {
        return jobApi.getJob(id)
                .validBaseValue()
                .map {
                    it.job
                }
    }

    /**
     * Pages by a skip offset and limit, unlike the cursor and hasMore pair used by the other list
     * methods.
     */
    fun getJobs(skip: Int? = null, limit: Int? = null): Observable<List<ListDTO>> {
        return jobApi.getJobs(skip, limit)
                .validBaseValue()
                .map {
                    it.result
                }
    }

    fun unblockCompany(id: String): Observable<BaseResponse> {
        return companyApi.unblockCompany(id)
                .validBaseValue()
    }

    fun unblockJob(id: String): Observable<BaseResponse> {
        return jobApi.unblockJob(id)
                .validBaseValue()
    }

}
