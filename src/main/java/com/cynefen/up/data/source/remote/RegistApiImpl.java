/*
 * Registers a new account with a phone number, verification code and password. regist reads the
 * uid and token from app preferences and collects phone, code, password, the injected channel
 * string and, when present, push data. It then adds a timestamp last and signs the set with
 * calcSignature. The signed map is posted as a form-encoded body through the service from
 * createUploadService, and the reply arrives as a LoginResponse observable.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.response.LoginResponse;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.ServiceCreator;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public final class RegistApiImpl extends BaseApiImpl implements RegistApi {

    private final ApiConstants apiDelegate;

    public RegistApiImpl(Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new ApiConstants();
    }

    private RestApi getApi() {
        return ServiceCreator.instance.createUploadService(RestApi.class);
    }

    @Override
    public Observable<LoginResponse> regist(String phone, String verificationCode, String password, String pushType, String pushToken) {
        RestApi api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder builder = new ParamsBuilder(context, uid, token);
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPHONE(), phone));
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getVERIFY_CODE(), verificationCode));
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPASSWORD(), password));
        // The channel is fetched from the injector as a String bound under the tag channel, looked
        // up again on each call.
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getCHANNEL(),
                (String) getInjector().getTyped().instance(new TypeReference<String>() {
                }, "channel").getValue()));
        // push parameters are only sent when a push token is present
        if (!StringsKt.isBlank((CharSequence) pushToken)) {
            // A token that is empty or only whitespace counts as blank, so both push fields are
            // left out; pushType itself is not checked.
            builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPUSH_TYPE(), pushType));
            builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPUSH_TOKEN(), pushToken));
        }
        builder.unaryPlus(builder.time());
        return api.regist(builder.calcSignature().getBuilder().get());
    }

    private interface RestApi {

        @FormUrlEncoded
        @POST("account/register.json")
        Observable<LoginResponse> regist(@FieldMap Map<String, String> params);

    }

}
