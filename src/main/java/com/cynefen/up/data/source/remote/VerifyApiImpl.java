/*
 * Requests a verification code for a phone number. giveMeCode fills a parameter builder from the
 * stored uid and token, then adds a timestamp, the phone and the code type. It signs with
 * calcSignature and posts the map as a form-encoded body to account/pin.json through the service
 * from createUploadService.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.TuplesKt;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.ServiceCreator;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public final class VerifyApiImpl extends BaseApiImpl implements VerifyApi {

    private final ApiConstants apiDelegate;

    public VerifyApiImpl(Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new ApiConstants();
    }

    private Api getApi() {
        return ServiceCreator.instance.createUploadService(Api.class);
    }

    @Override
    public Observable<BaseResponse> giveMeCode(String phone, String type) {
        Api api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder builder = new ParamsBuilder(context, uid, token);
        builder.unaryPlus(builder.time());
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPHONE(), phone));
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getTYPE(), type));
        return api.giveMeCode(builder.calcSignature().getBuilder().get());
    }

    private interface Api {

        /**
         * 获取验证码
         *
         * @return 响应
         */
        @FormUrlEncoded
        @POST("account/pin.json")
        Observable<BaseResponse> giveMeCode(@FieldMap Map<String, String> params);

    }

}
