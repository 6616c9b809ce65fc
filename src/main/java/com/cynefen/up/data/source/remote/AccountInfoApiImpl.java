/*
 * Implements the account calls over Retrofit with RxJava Observables. Each public method gets a
 * service from getApi. It builds a parameter map with a ParamsBuilder seeded with the context and
 * the stored uid and token, then adds the time() pair and one call-specific pair. It signs the map
 * with calcSignature and hands it to a RestApi method. The two reads share one GET endpoint and
 * differ only in the KEYS value and the response type they are parsed into.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.TuplesKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.response.AvatarResponse;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.PhoneResponse;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.ServiceCreator;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public final class AccountInfoApiImpl extends BaseApiImpl implements AccountInfoApi {

    static final /* synthetic */ KProperty[] delegatedProperties;
    private final ApiConstants apiDelegate;

    /**
     * Retrofit service. Both reads map to the same account/info.json path, and modifyAvatar sends
     * its map as URL-encoded form fields in a POST body.
     */
    private interface RestApi {
        @GET("account/info.json")
        Observable<AvatarResponse> getAvatar(@QueryMap Map<String,String> params);
        @GET("account/info.json")
        Observable<PhoneResponse> getPhone(@QueryMap Map<String, String> params);
        @POST("account/avatar.json")
        @FormUrlEncoded
        Observable<BaseResponse> modifyAvatar(@FieldMap Map<String,String> params);
    }

    // The delegate and its property metadata are read, but the service itself comes from ServiceCreator.
    private final RestApi getApi() {
        ApiConstants delegate = this.apiDelegate;
        KProperty property = delegatedProperties[0];
        return ServiceCreator.instance.createApiService(RestApi.class);
    }

    @Override
    public Observable<AvatarResponse> getAvatar() {
        RestApi api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder paramsBuilder = new ParamsBuilder(context, uid, token);
        // The time() pair and the call-specific pair are both added before calcSignature is
        // called, so signing always happens last.
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // KEYS carries a JSON array rather than a bare name: fastjson turns the one-element array
        // into the string ["avatar"], which is the value sent.
        paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getKEYS(), JSON.toJSONString(new String[]{"avatar"})));
        // getBuilder().get() yields the finished map, which Retrofit sends as query parameters.
        return api.getAvatar(paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<PhoneResponse> getPhone() {
        RestApi api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder paramsBuilder = new ParamsBuilder(context, uid, token);
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // Same flow as getAvatar. Only the KEYS value (["phone"]) and the PhoneResponse parsing
        // differ.
        paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getKEYS(), JSON.toJSONString(new String[]{"phone"})));
        return api.getPhone(paramsBuilder.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<BaseResponse> modifyAvatar(String key) {
        RestApi api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder paramsBuilder = new ParamsBuilder(context, uid, token);
        paramsBuilder.unaryPlus(paramsBuilder.time());
        // Unlike the reads, the caller's key goes under KEY as the raw string, not wrapped in a
        // JSON array.
        paramsBuilder.unaryPlus(TuplesKt.to(ApiParams.Companion.getKEY(), key));
        // The signed map is sent as form fields, not as a query string.
        return api.modifyAvatar(paramsBuilder.calcSignature().getBuilder().get());
    }

    static {
        // Builds the one-entry metadata array describing the api property and its getApi getter;
        // getApi reads entry 0.
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountInfoApiImpl.class), "api", "getApi()Lcom/cynefen/up/data/source/remote/AccountInfoApiImpl$RestApi;"));
        delegatedProperties = kPropertyArr;
    }

    public AccountInfoApiImpl(Context context) {
        super(context);
        // Runs right after super(context), so it has completed before any request method can call
        // getContext or getAppPreference.
        injectDependencies();
        this.apiDelegate = new ApiConstants();
    }
}
