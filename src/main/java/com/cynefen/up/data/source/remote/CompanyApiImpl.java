/*
 * Implements CompanyApi over a Retrofit interface. Every method follows the same path. It resolves
 * the proxy from ServiceCreator and seeds a parameter map with the stored uid and token plus a
 * time pair. It then adds the call's own pairs, signs the map and hands it to the matching RestApi
 * method. The company id travels in the URL path. The signed map is sent as query parameters for
 * GET and DELETE and as form fields for the POST.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.TuplesKt;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.BlockCompaniesResponse;
import com.cynefen.up.data.response.CompanyResponse;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.ServiceCreator;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public final class CompanyApiImpl extends BaseApiImpl implements CompanyApi {
    // Backing delegate of the api property; getApi() resolves the service directly.
    private final ApiConstants apiDelegate;

    public CompanyApiImpl(Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new ApiConstants();
    }
    /**
     * 获取公司信息
     */
    @Override
    public Observable<CompanyResponse> getCompany(String id) {
        RestApi api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        // The time pair goes in before calcSignature, the same order every request in this class
        // keeps.
        builder.unaryPlus(builder.time());
        return api.getCompany(id, builder.calcSignature()
                .getBuilder().get());
    }

    /**
     * 屏蔽公司
     */
    @Override
    public Observable<BaseResponse> blockCompany(String id) {
        RestApi api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        builder.unaryPlus(builder.time());
        // Blocking is a POST to the same path that unblockCompany sends a DELETE to. The two
        // differ only in the HTTP method and in whether the map goes as form fields or as a query
        // string.
        return api.blockCompany(id, builder.calcSignature()
                .getBuilder().get());
    }

    /**
     * 取消屏蔽公司
     */
    @Override
    public Observable<BaseResponse> unblockCompany(String id) {
        RestApi api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        builder.unaryPlus(builder.time());
        return api.unblockCompany(id, builder.calcSignature()
                .getBuilder().get());
    }

    /**
     * 获取被屏蔽的公司列表
     */
    @Override
    public Observable<BlockCompaniesResponse> getBlockCompanyList(Long createdAt, Boolean previous, Integer limit) {
        RestApi api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        builder.unaryPlus(builder.time());
        if (createdAt != null) {
            // Null arguments are skipped. For example, createdAt 1500, previous true and limit
            // null add a CREATED_AT pair "1500" and a PREVIOUS pair "true", with no LIMIT pair at
            // all.
            builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getCREATED_AT(), String.valueOf(createdAt.longValue())));
        }
        if (previous != null) {
            builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPREVIOUS(), previous ? "true" : "false"));
        }
        if (limit != null) {
            builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getLIMIT(), String.valueOf(limit.intValue())));
        }
        return api.getBlockCompanyList(builder.calcSignature()
                .getBuilder().get());
    }

    /**
     * Paths are relative, so they resolve against the base URL of the Retrofit instance that
     * ServiceCreator builds.
     */
    private interface RestApi {

        /**
         * 获取公司信息
         */
        @GET("company/{id}.json")
        Observable<CompanyResponse> getCompany(@Path("id") String id, @QueryMap Map<String, String> params);

        /**
         * 屏蔽公司
         */
        @FormUrlEncoded
        @POST("block/company/{id}.json")
        Observable<BaseResponse> blockCompany(@Path("id") String id, @FieldMap Map<String, String> params);

        /**
         * 取消屏蔽公司
         */
        @DELETE("block/company/{id}.json")
        Observable<BaseResponse> unblockCompany(@Path("id") String id, @QueryMap Map<String, String> params);

        @GET("block/companies.json")
        Observable<BlockCompaniesResponse> getBlockCompanyList(@QueryMap Map<String, String> params);

    }

    /**
     * Resolved on each call through ServiceCreator.createApiService.
     */
    private RestApi getApi() {
        return ServiceCreator.instance.createApiService(RestApi.class);
    }

}
