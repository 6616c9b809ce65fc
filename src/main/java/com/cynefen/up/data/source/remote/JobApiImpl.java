package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.BlockJobsResponse;
import com.cynefen.up.data.response.JobResponse;
import com.cynefen.up.data.response.JobsResponse;
import com.cynefen.up.network2.ServiceCreator;
import com.cynefen.up.network2.ApiConstants;

import f.c.b_2;
import f.c.d_2;
import f.c.f_2;
import f.c.o;
import f.c.s;
import f.c.u;

import java.util.Map;

import kotlin.TuplesKt;

import rx.e_2;

/**
 * Client for job endpoints. Every method builds a fresh builder, adds time first and calls
 * calcSignature() last.
 */
public final class JobApiImpl extends BaseApiImpl implements JobApi {

    private final ApiConstants apiDelegate;
    /**
     * Asks ServiceCreator for a new RestApi on each call.
     */
    private final RestApi getApi() {
        return ServiceCreator.instance.createUploadService(RestApi.class);
    }

    public JobApiImpl(Context context) {
        super(context);
        // Runs before any request method reads getAppPreference().
        injectDependencies();
        apiDelegate = new ApiConstants();
    }

    @Override
    public e_2<BaseResponse> applyJob(String id) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        // Anything meant to be signed must be added above calcSignature(). The job id travels
        // outside the map.
        paramsBuilder.unaryPlus(paramsBuilder.time());
        return api.applyJob(id, paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public e_2<BaseResponse> blockJob(String id) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        return api.blockJob(id, paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public e_2<BaseResponse> cancelFavoriteJob(String id) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        return api.cancelFavoriteJob(id, paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public e_2<BaseResponse> favoriteJob(String id) {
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
    public e_2<JobsResponse> getAppliedJobs(Long createdAt, Boolean previous, Integer limit) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // Cursor paging: createdAt, previous and limit are each sent only when non-null. Example:
        // createdAt 1500000000000L, previous true and limit 20 add "1500000000000", "true" and
        // "20".
        if (null != createdAt) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getCREATED_AT(), String.valueOf(createdAt)));
        }
        if (null != previous) {
            // The null check covers the unboxing. The value goes out as "true" or "false".
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPREVIOUS(), previous ? "true" : "false"));
        }
        if (null != limit) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getLIMIT(), String.valueOf(limit)));
        }
        return api.getAppliedJobs(paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public e_2<BlockJobsResponse> getBlockJobList(Long createdAt, Boolean previous, Integer limit) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // Uses the same optional keys and encoding as getAppliedJobs().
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
    public e_2<JobsResponse> getFavoriteJobs(Long createdAt, Boolean previous, Integer limit) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // Uses the same optional keys and encoding as getAppliedJobs().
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
    public e_2<JobResponse> getJob(String id) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        return api.getJob(id, paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public e_2<JobsResponse> getJobs(Integer skip, Integer limit) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // Offset paging with skip and limit, not the createdAt cursor the list methods above use.
        // Example: skip 40 and limit 20 send "40" and "20".
        if (null != skip) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getSKIP(), String.valueOf(skip)));
        }
        if (null != limit) {
            paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getLIMIT(), String.valueOf(limit)));
        }
        return api.getJobs(paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public e_2<BaseResponse> unblockJob(String id) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        return api.unblockJob(id, paramsBuilder.calcSignature().getBuilder().get());
    }

    /**
     * Two paths are shared. block/job/{id}.json serves both blockJob and unblockJob, and
     * favorite/job/{id}.json serves both favoriteJob and cancelFavoriteJob. Only the method
     * annotation tells each pair apart, so changing one path means checking its twin.
     */
    private interface RestApi {

        @o(a = "apply/job/{id}.json")
        @f.c.e_2
        e_2<BaseResponse> applyJob(@s(a = "id") String id, @d_2 Map<String, String> options);

        @o(a = "block/job/{id}.json")
        @f.c.e_2
        e_2<BaseResponse> blockJob(@s(a = "id") String id, @d_2 Map<String, String> options);

        @b_2(a = "favorite/job/{id}.json")
        e_2<BaseResponse> cancelFavoriteJob(@s(a = "id") String id, @u Map<String, String> options);

        @o(a = "favorite/job/{id}.json")
        @f.c.e_2
        e_2<BaseResponse> favoriteJob(@s(a = "id") String id, @d_2 Map<String, String> options);

        @f_2(a = "apply/list.json")
        e_2<JobsResponse> getAppliedJobs(@u Map<String, String> options);

        @f_2(a = "block/jobs.json")
        e_2<BlockJobsResponse> getBlockJobList(@u Map<String, String> options);

        @f_2(a = "favorite/jobs.json")
        e_2<JobsResponse> getFavoriteJobs(@u Map<String, String> options);

        @f_2(a = "job/{id}.json")
        e_2<JobResponse> getJob(@s(a = "id") String id, @u Map<String, String> options);

        @f_2(a = "job/list.json")
        e_2<JobsResponse> getJobs(@u Map<String, String> options);

        @b_2(a = "block/job/{id}.json")
        e_2<BaseResponse> unblockJob(@s(a = "id") String id, @u Map<String, String> options);

    }

}
