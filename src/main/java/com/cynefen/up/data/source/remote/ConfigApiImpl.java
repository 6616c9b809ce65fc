/*
 * Fetches the shared pattern configuration. getPatternConfig builds a parameter map from the
 * stored uid and token plus a time pair, signs it, and sends it as query parameters of a GET to
 * config.json. The request goes through a Retrofit proxy resolved from ServiceCreator.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.cynefen.up.data.response.AppPatternsResponse;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.ServiceCreator;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public final class ConfigApiImpl extends BaseApiImpl implements ConfigApi {
    // Backing delegate of the api property; getApi() resolves the service directly.
    private final ApiConstants apiDelegate;

    /**
     * Looked up on every call rather than stored.
     */
    private RestApi getApi() {
        return ServiceCreator.instance.createApiService(RestApi.class);
    }

    public ConfigApiImpl(Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new ApiConstants();
    }
    @Override
    public Observable<AppPatternsResponse> getPatternConfig() {
        RestApi api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        // Besides the time pair this call adds nothing, so the request carries only what
        // ParamsBuilder and calcSignature supply.
        builder.unaryPlus(builder.time());
        return api.getPatternConfig(builder.calcSignature()
                .getBuilder().get());
    }

    private interface RestApi {
        /**
         * 获取公共配置
         */
        @GET("config.json")
        Observable<AppPatternsResponse> getPatternConfig(@QueryMap Map<String, String> params);
    }
}
