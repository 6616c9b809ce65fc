/*
 * Resets a forgotten password by two routes. The one-argument retrievePassword sends only a user
 * name as a GET query through the service from createService. The three-argument form posts phone,
 * verification code and new password as a form body through the service from createUploadService.
 * Both start from the stored uid and token, add a timestamp first and sign with
 * calcSignatureWithoutToken before the map is handed to Retrofit.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.ServiceCreator;
import com.cynefen.up.network2.ServiceFactoryDefaults;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;

import java.util.Map;

import rx.Observable;

public final class RetrievePasswordApiImpl extends BaseApiImpl implements RetrievePasswordApi {

    private final ServiceFactoryDefaults apiDelegate;
    private final ApiConstants upApiDelegate;

    public RetrievePasswordApiImpl(Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new ServiceFactoryDefaults();
        upApiDelegate = new ApiConstants();
    }

    private interface Api {

        /**
         * 通过用户名找回密码
         */
        @GET("password/forgot.json")
        Observable<BaseResponse> retrievePassword(@QueryMap Map<String, String> params);

    }

    private interface UpApi {

        /**
         * 找回密码
         */
        @FormUrlEncoded
        @POST("account/password/reset.json")
        Observable<BaseResponse> retrievePassword(@FieldMap Map<String, String> params);
    }

    private Api getApi() {
        return ServiceCreator.instance.createService(Api.class);
    }

    /**
     * This factory differs from getApi: the reset endpoint is created with createUploadService,
     * the user-name route with createService.
     */
    private UpApi getUpApi() {
        return ServiceCreator.instance.createUploadService(UpApi.class);
    }

    @Override
    public Observable<BaseResponse> retrievePassword(final String user) {
        Api api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder builder = new ParamsBuilder(context, uid, token);
        builder.unaryPlus(builder.time());
        // The function ignores its Param argument and always returns the user pair.
        builder.param(new Function1<Param, Pair<String, String>>() {
            @Override
            public Pair<String, String> invoke(Param param) {
                return TuplesKt.to(ApiParams.Companion.getUSER(), user);
            }
        });
        return api.retrievePassword(builder.calcSignatureWithoutToken().getBuilder().get());
    }

    @Override
    public Observable<BaseResponse> retrievePassword(final String phone, final String code, final String password) {
        UpApi upApi = getUpApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder builder = new ParamsBuilder(context, uid, token);
        // The timestamp goes in before the three fields, and all four are in the builder before
        // calcSignatureWithoutToken is called.
        builder.unaryPlus(builder.time());
        builder.param(new Function1<Param, Pair<String, String>>() {
            @Override
            public Pair<String, String> invoke(Param param) {
                return TuplesKt.to(ApiParams.Companion.getPHONE(), phone);
            }
        });
        builder.param(new Function1<Param, Pair<String, String>>() {
            @Override
            public Pair<String, String> invoke(Param param) {
                return TuplesKt.to(ApiParams.Companion.getVERIFY_CODE(), code);
            }
        });
        builder.param(new Function1<Param, Pair<String, String>>() {
            @Override
            public Pair<String, String> invoke(Param param) {
                return TuplesKt.to(ApiParams.Companion.getPASSWORD(), password);
            }
        });
        // Unlike the user-name route this one is a POST, so the signed map travels in the form
        // body rather than the URL.
        return upApi.retrievePassword(builder.calcSignatureWithoutToken().getBuilder().get());
    }
}
