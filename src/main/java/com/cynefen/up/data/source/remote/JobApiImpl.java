/*
 * Wraps the job endpoints of the remote API: apply, block and unblock, favorite and unfavorite,
 * and fetching single jobs or lists. Each method gets the RestApi service through getApi and seeds
 * a ParamsBuilder with the context and the stored uid and token. It adds the time entry and any
 * non-null optional arguments, signs the parameters, and passes the resulting map to the Retrofit
 * method. Job ids go into the URL path, and the signed map becomes the form body for POST and the
 * query string for GET and DELETE. The applied, blocked and favorite lists page by a creation-time
 * cursor, while the general job list pages by skip and limit.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.BlockJobsResponse;
import com.cynefen.up.data.response.JobResponse;
import com.cynefen.up.data.response.JobsResponse;
import com.cynefen.up.network2.ServiceCreator;
import com.cynefen.up.network2.ApiConstants;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

import kotlin.TuplesKt;

import rx.Observable;

public final class JobApiImpl extends BaseApiImpl implements JobApi {

    private final ApiConstants apiDelegate;
    /**
     * Fetches the upload-service binding from ServiceCreator on each call instead of keeping it in
     * a field.
     */
    private final RestApi getApi() {
        return ServiceCreator.instance.createUploadService(RestApi.class);
    }

    public JobApiImpl(Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new ApiConstants();
    }

    @Override
    public Observable<BaseResponse> applyJob(String id) {
        RestApi api = getApi();
        // A fresh builder is created for each request, with the uid and token read from the app
        // preferences at that moment, so no parameters carry over between calls.
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        // Only the time entry is added before signing, and the job id travels in the path: id "7"
        // posts to apply/job/7.json.
        paramsBuilder.unaryPlus(paramsBuilder.time());
        return api.applyJob(id, paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<BaseResponse> blockJob(String id) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // Blocking posts to block/job/{id}.json, and unblockJob sends DELETE to the same path, so
        // the two differ only by HTTP method.
        return api.blockJob(id, paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<BaseResponse> cancelFavoriteJob(String id) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // A DELETE has no form body here, so the signed map is sent as query parameters on
        // favorite/job/{id}.json, the same path favoriteJob posts to.
        return api.cancelFavoriteJob(id, paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<BaseResponse> favoriteJob(String id) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        return api.favoriteJob(id, paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<JobsResponse> getAppliedJobs(Long createdAt, Boolean previous, Integer limit) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // createdAt, previous and limit are each sent only when non-null: createdAt 1500, previous
        // false and limit 20 add CREATED_AT "1500", PREVIOUS "false" and LIMIT "20".
        if (null != createdAt) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getCREATED_AT(), String.valueOf(createdAt)));
        }
        if (null != previous) {
            // The Boolean is unboxed only after the null check just above, so a null never reaches
            // the ternary, and it is sent as the string "true" or "false".
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPREVIOUS(), previous ? "true" : "false"));
        }
        if (null != limit) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getLIMIT(), String.valueOf(limit)));
        }
        return api.getAppliedJobs(paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<BlockJobsResponse> getBlockJobList(Long createdAt, Boolean previous, Integer limit) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // These are the same optional cursor fields as in getAppliedJobs, sent to block/jobs.json,
        // with the reply parsed as a BlockJobsResponse rather than a JobsResponse.
        if (null != createdAt) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getCREATED_AT(), String.valueOf(createdAt)));
        }
        if (null != previous) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPREVIOUS(), previous ? "true" : "false"));
        }
        if (null != limit) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getLIMIT(), String.valueOf(limit)));
        }
        return api.getBlockJobList(paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<JobsResponse> getFavoriteJobs(Long createdAt, Boolean previous, Integer limit) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // The same cursor fields again, here read from favorite/jobs.json.
        if (null != createdAt) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getCREATED_AT(), String.valueOf(createdAt)));
        }
        if (null != previous) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPREVIOUS(), previous ? "true" : "false"));
        }
        if (null != limit) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getLIMIT(), String.valueOf(limit)));
        }
        return api.getFavoriteJobs(paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<JobResponse> getJob(String id) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // A GET to job/{id}.json, with the signed map as query parameters.
        return api.getJob(id, paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<JobsResponse> getJobs(Integer skip, Integer limit) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // Offset paging: skip and limit are each sent only when non-null, so skip 40 and limit 20
        // send SKIP "40" and LIMIT "20".
        if (null != skip) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getSKIP(), String.valueOf(skip)));
        }
        if (null != limit) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getLIMIT(), String.valueOf(limit)));
        }
        return api.getJobs(paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<BaseResponse> unblockJob(String id) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // A DELETE to block/job/{id}.json, the same path blockJob posts to.
        return api.unblockJob(id, paramsBuilder.calcSignature().getBuilder().get());
    }

    /**
     * This is the Retrofit binding for the job endpoints. POST methods are form-encoded and read a
     * FieldMap, while GET and DELETE methods read a QueryMap, so their parameters appear in the
     * URL.
     */
    private interface RestApi {

        @POST("apply/job/{id}.json")
        @retrofit2.http.FormUrlEncoded
        Observable<BaseResponse> applyJob(@Path("id") String id, @FieldMap Map<String, String> options);

        @POST("block/job/{id}.json")
        @retrofit2.http.FormUrlEncoded
        Observable<BaseResponse> blockJob(@Path("id") String id, @FieldMap Map<String, String> options);

        @DELETE("favorite/job/{id}.json")
        Observable<BaseResponse> cancelFavoriteJob(@Path("id") String id, @QueryMap Map<String, String> options);

        @POST("favorite/job/{id}.json")
        @retrofit2.http.FormUrlEncoded
        Observable<BaseResponse> favoriteJob(@Path("id") String id, @FieldMap Map<String, String> options);

        @GET("apply/list.json")
        Observable<JobsResponse> getAppliedJobs(@QueryMap Map<String, String> options);

        @GET("block/jobs.json")
        Observable<BlockJobsResponse> getBlockJobList(@QueryMap Map<String, String> options);

        @GET("favorite/jobs.json")
        Observable<JobsResponse> getFavoriteJobs(@QueryMap Map<String, String> options);

        @GET("job/{id}.json")
        Observable<JobResponse> getJob(@Path("id") String id, @QueryMap Map<String, String> options);

        @GET("job/list.json")
        Observable<JobsResponse> getJobs(@QueryMap Map<String, String> options);

        @DELETE("block/job/{id}.json")
        Observable<BaseResponse> unblockJob(@Path("id") String id, @QueryMap Map<String, String> options);

    }

}
