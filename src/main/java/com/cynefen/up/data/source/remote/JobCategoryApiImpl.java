/*
 * Carries out the job-category calls through Retrofit. Three methods go through getApi with a
 * fully signed parameter map. getJobCategories instead goes through getOpenApi, a different
 * ServiceCreator service, and signs with calcSignatureWithoutToken. Add and remove share the
 * account/job_category.json path, told apart by POST versus DELETE, and pass the category id as a
 * parameter rather than in the path.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.cynefen.up.data.entity.job.Category;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.ExpectJobCategoryResponse;
import com.cynefen.up.network2.ServiceCreator;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.RetrofitHelper;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;

import rx.Observable;

public final class JobCategoryApiImpl extends BaseApiImpl implements JobCategoryApi {

    private final ApiConstants apiDelegate;
    private final RestApi getApi() {
        return ServiceCreator.instance.createUploadService(RestApi.class);
    }

    private final RetrofitHelper openApiDelegate;
    /**
     * Returns the image-service binding from ServiceCreator; only getJobCategories uses it.
     */
    private final RestApi getOpenApi() {
        return ServiceCreator.instance.createImageService(RestApi.class);
    }

    public JobCategoryApiImpl(Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new ApiConstants();
        openApiDelegate = new RetrofitHelper();
    }

    @Override
    public Observable<BaseResponse> addExpectJobCategory(String id) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // The category id is sent as the ID parameter, so id "3" becomes ID "3" in the form body.
        paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getID(), id));
        return api.addExpectJobCategory(paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<ExpectJobCategoryResponse> getExpectJobCategories() {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        return api.getExpectJobCategories(paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<List<Category>> getJobCategories() {
        RestApi api = getOpenApi();
        // The builder still receives the uid and token, but the signing step below is
        // calcSignatureWithoutToken, unlike every other method in this class.
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // The response body is parsed straight into a List of Category, with no response wrapper
        // such as BaseResponse.
        return api.getJobCategories(paramsBuilder.calcSignatureWithoutToken().getBuilder().get());
    }

    @Override
    public Observable<BaseResponse> removeExpectJobCategory(String id) {
        RestApi api = getApi();
        ParamsBuilder paramsBuilder = new ParamsBuilder(
                getContext(),
                getAppPreference()
                        .getUid(),
                getAppPreference()
                        .getToken()
        );
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // This is the same ID parameter as in addExpectJobCategory, but it is sent as a query
        // parameter because the call is a DELETE.
        paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getID(), id));
        return api.removeExpectJobCategory(paramsBuilder.calcSignature().getBuilder().get());
    }

    /**
     * Both services share this Retrofit binding, and which base URL applies depends on whether the
     * call came through getApi or getOpenApi.
     */
    private interface RestApi {

        @POST("account/job_category.json")
        @retrofit2.http.FormUrlEncoded
        Observable<BaseResponse> addExpectJobCategory(@FieldMap Map<String, String> options);

        @GET("account/job_categories.json")
        Observable<ExpectJobCategoryResponse> getExpectJobCategories(@QueryMap Map<String, String> options);

        @GET("job_categories.json")
        Observable<List<Category>> getJobCategories(@QueryMap Map<String, String> options);

        @DELETE("account/job_category.json")
        Observable<BaseResponse> removeExpectJobCategory(@QueryMap Map<String, String> options);

    }

}
