/*
 * Sends the device's push type and push token to the server as a signed, form-encoded POST. Each
 * call builds a fresh upload service from ServiceCreator and fills a ParamsBuilder with the stored
 * uid, a timestamp and the two push values. It then signs them with the stored token and posts the
 * map as form fields.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.ServiceCreator;

import retrofit2.http.POST;

import java.util.Map;

import kotlin.TuplesKt;

import rx.Observable;

public final class PushApiImpl extends BaseApiImpl implements PushApi {

    private final ApiConstants apiDelegate;

    public PushApiImpl(Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new ApiConstants();
    }

    private interface RestApi {

        @retrofit2.http.FormUrlEncoded
        @POST("account/push.json")
        Observable<BaseResponse> updatePushToken(@retrofit2.http.FieldMap Map<String, String> params);
    }

    private RestApi getApi() {
        return ServiceCreator.instance.createUploadService(RestApi.class);
    }

    @Override
    public Observable<BaseResponse> updatePushToken(String pushType,
                                                    String pushToken) {
        RestApi api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        builder.unaryPlus(builder.time());
        // Both push values go in before calcSignature so they are part of the signed string; a
        // null value is sent as an empty field.
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPUSH_TYPE(), pushType));
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPUSH_TOKEN(), pushToken));
        return api.updatePushToken(builder.calcSignature().getBuilder().get());
    }
}
