/*
 * Declares the remote calls for jobs that JobService wraps. Actions on one job by id return a
 * BaseResponse, while list and detail calls return typed response envelopes.
 */
package com.cynefen.up.data.source.remote

import com.cynefen.up.data.response.BaseResponse
import com.cynefen.up.data.response.BlockJobsResponse
import com.cynefen.up.data.response.JobResponse
import com.cynefen.up.data.response.JobsResponse
import rx.Observable

interface JobApi {

    fun applyJob(id: String): Observable<BaseResponse>

    fun blockJob(id: String): Observable<BaseResponse>

    fun cancelFavoriteJob(id: String): Observable<BaseResponse>

    fun favoriteJob(id: String): Observable<BaseResponse>

    fun getAppliedJobs(cursor: Long? = null, hasMore: Boolean? = null, limit: Int? = null): Observable<JobsResponse>

    /**
     * Unlike the other list calls, none of these arguments has a default, so every caller must
     * pass all three, even if only as null.
     */
    fun getBlockJobList(cursor: Long?, hasMore: Boolean?, limit: Int?): Observable<BlockJobsResponse>

    fun getFavoriteJobs(cursor: Long? = null, hasMore: Boolean? = null, limit: Int? = null): Observable<JobsResponse>

    fun getJob(id: String): Observable<JobResponse>

    /**
     * Pages by a skip offset instead of a cursor.
     */
    fun getJobs(skip: Int? = null, limit: Int? = null): Observable<JobsResponse>

    fun unblockJob(id: String): Observable<BaseResponse>
}
