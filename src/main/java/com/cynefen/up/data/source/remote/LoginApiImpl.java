/*
 * Sends the account requests (password login, logout and third-party login) as Retrofit form
 * posts. Each public method gets a RestApi service from getApi, reads the stored uid and token
 * from app preferences, collects fields in a ParamsBuilder, calls calcSignature after the last
 * field and posts the map the builder yields. The constructor runs injectDependencies once, before
 * any request method asks getInjector for a value.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.LoginResponse;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.ServiceCreator;

import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public final class LoginApiImpl extends BaseApiImpl implements LoginApi{

    private interface RestApi {

        @FormUrlEncoded
        @POST("account/login.json")
        public Observable<LoginResponse> login(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("account/logout.json")
        public Observable<BaseResponse> logout(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("login/connect.json")
        public Observable<LoginResponse> thirdPartyLogin(@FieldMap Map<String, String> fields);

    }

    public LoginApiImpl(@NotNull Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new ApiConstants();
    }

    private final ApiConstants apiDelegate;

    /**
     * Requested from ServiceCreator's upload factory at the start of each call rather than kept in
     * a field.
     */
    private RestApi getApi() {
        return ServiceCreator.instance.createUploadService(RestApi.class);
    }

    @Override
    public Observable<LoginResponse> login(@NotNull  String account, @NotNull  String password, @NotNull  String pushType, @NotNull  String pushToken) {
        RestApi api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder params = new ParamsBuilder(
                context,
                uid,
                token
        );
        params.unaryPlus(TuplesKt.to(ApiParams.Companion.getUSER(), account));
        params.unaryPlus(TuplesKt.to(ApiParams.Companion.getPASSWORD(), password));
        // the channel name is looked up from the injector by its type and tag
        params.unaryPlus(TuplesKt.to(ApiParams.Companion.getCHANNEL(), (String) getInjector().getTyped().instance(new TypeReference<String>(){}, "channel").getValue()));
        // isBlank is also true for empty or whitespace-only text, so a pushToken such as "  "
        // leaves out both push fields, even when pushType is set.
        if(!StringsKt.isBlank(pushToken)){
            params.unaryPlus(TuplesKt.to(ApiParams.Companion.getPUSH_TYPE(), pushType));
            params.unaryPlus(TuplesKt.to(ApiParams.Companion.getPUSH_TOKEN(), pushToken));
        }
        // Here the time entry follows all other fields, while thirdPartyLogin adds it first; in
        // every method calcSignature is called only once all entries are in.
        params.unaryPlus(params.time());
        return api.login(params.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<BaseResponse> logout() {
        RestApi api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder params = new ParamsBuilder(
                context,
                uid,
                token
        );
        // Logout adds no fields of its own, only the time entry, beyond what the builder received
        // in its constructor.
        params.unaryPlus(params.time());
        return api.logout(params.calcSignature().getBuilder().get());
    }

    @Override
    public Observable<LoginResponse> thirdPartyLogin(@NotNull String thirdPartyName, @NotNull String accessToken, @NotNull String openId4qqt, @NotNull String openId4wechat, @NotNull String pushType, @NotNull String pushToken) {
        RestApi api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder params = new ParamsBuilder(
                context,
                uid,
                token
        );
        // Both openId values are sent whatever provider is named, so each argument needs a value
        // even if only one applies.
        params.unaryPlus(params.time());
        params.unaryPlus(TuplesKt.to(ApiParams.Companion.getPROVIDER(), thirdPartyName));
        params.unaryPlus(TuplesKt.to(ApiParams.Companion.getACCESS(), accessToken));
        params.unaryPlus(TuplesKt.to(ApiParams.Companion.getOPENID4QQT(), openId4qqt));
        params.unaryPlus(TuplesKt.to(ApiParams.Companion.getOPENID4WECHAT(), openId4wechat));
        if(!StringsKt.isBlank(pushToken)){
            params.unaryPlus(TuplesKt.to(ApiParams.Companion.getPUSH_TYPE(), pushType));
            params.unaryPlus(TuplesKt.to(ApiParams.Companion.getPUSH_TOKEN(), pushToken));
        }
        return api.thirdPartyLogin(params.calcSignature().getBuilder().get());
    }

}
