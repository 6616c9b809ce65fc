/*
 * Fetches MyHeaderResponse over Retrofit with signed query parameters. Each call builds a fresh
 * service from ServiceCreator's upload service and collects the stored uid and a timestamp in a
 * ParamsBuilder. It signs them with the stored token and sends the resulting map as the query of a
 * GET.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.cynefen.up.data.response.MyHeaderResponse;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.ServiceCreator;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public final class MyApiImpl extends BaseApiImpl implements MyApi {
    private final ApiConstants apiDelegate;

    public MyApiImpl(Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new ApiConstants();
    }

    private interface RestApi {

        @GET("my.json")
        Observable<MyHeaderResponse> getMyHeader(@QueryMap Map<String, String> params);
    }

    private RestApi getApi() {
        return ServiceCreator.instance.createUploadService(RestApi.class);
    }

    @Override
    public Observable<MyHeaderResponse> getMyHeader() {
        RestApi api = getApi();
        ParamsBuilder builder = new ParamsBuilder(
                getContext(),
                getAppPreference().getUid(),
                getAppPreference().getToken());
        // The timestamp has to be added before calcSignature so that it is included in the signed
        // string.
        builder.unaryPlus(builder.time());
        return api.getMyHeader(builder.calcSignature().getBuilder().get());
    }
}
