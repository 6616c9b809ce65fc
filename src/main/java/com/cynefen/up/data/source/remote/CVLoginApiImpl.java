/*
 * Implements LoginApi over two form-POST endpoints of ServiceCreator's default service:
 * account/password login and third-party login. Each method seeds a ParamsBuilder with the context
 * and the stored uid and token, adds its own fields, and signs with calcSignatureWithoutToken
 * before posting the resulting map. Push type and push token are attached only when the push token
 * is not blank. Logout makes no request. The constructor calls injectDependencies so that the
 * AppPreference and the "channel" string can be resolved.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.LoginResponse;
import com.cynefen.up.network2.ServiceCreator;
import com.cynefen.up.network2.ServiceFactoryDefaults;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public final class CVLoginApiImpl extends BaseApiImpl implements LoginApi {
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CVLoginApiImpl.class), "api", "getApi()Lcom/cynefen/up/data/source/remote/CVLoginApiImpl$RestApi;"))};

    private interface RestApi {
        @FormUrlEncoded
        @POST("login.json")
        Observable<LoginResponse> login(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("login/connect.json")
        Observable<LoginResponse> thirdPartyLogin(@FieldMap Map<String, String> map);
    }

    private final ServiceFactoryDefaults api$delegate;

    // Getter of the delegated "api" property; the service comes from ServiceCreator.
    private final RestApi getApi() {
        ServiceFactoryDefaults delegatedServiceFactoryDefaults = this.api$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return ServiceCreator.instance.createService(RestApi.class);
    }

    public CVLoginApiImpl(Context context) {
        super(context);
        injectDependencies();
        api$delegate = new ServiceFactoryDefaults();
    }

    @Override
    public Observable<LoginResponse> login(final String account, final String password, final String pushType, final String pushToken) {
        RestApi api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder builder = new ParamsBuilder(context, uid, token);
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getUSER(), account));
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPASSWORD(), password));
        // Resolves the String bound under the "channel" tag in DependencyModule, which
        // ChannelNameProvider supplies; an untagged String lookup would not match that binding.
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getCHANNEL(),
                getInjector().getTyped().instance(new TypeReference<String>() {}, "channel").getValue()));
        // Push registration is only sent when a push token is present.
        if (!StringsKt.isBlank(pushToken)) {
            // isBlank also treats whitespace as blank. For example, a pushToken of "" or "   "
            // skips both push fields, even when pushType is set.
            builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPUSH_TYPE(), pushType));
            builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPUSH_TOKEN(), pushToken));
        }
        // Login adds the time last, while thirdPartyLogin adds it first; both add it before
        // signing.
        builder.unaryPlus(builder.time());
        return api.login(builder.calcSignatureWithoutToken().getBuilder().get());
    }

    @Override
    public Observable<LoginResponse> thirdPartyLogin(String thirdPartyName, String accessToken, String openId4qqt, String openId4wechat, String pushType, String pushToken) {
        RestApi api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder builder = new ParamsBuilder(context, uid, token);
        builder.unaryPlus(builder.time());
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPROVIDER(), thirdPartyName));
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getACCESS(), accessToken));
        // Both open IDs are sent as given, each in its own field, whatever provider thirdPartyName
        // names.
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getOPENID4QQT(), openId4qqt));
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getOPENID4WECHAT(), openId4wechat));
        // Same blank-token rule as login: both push fields are sent together or not at all.
        if (!StringsKt.isBlank(pushToken)) {
            builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPUSH_TYPE(), pushType));
            builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getPUSH_TOKEN(), pushToken));
        }
        // Signed without the token, like login, since these calls establish the session.
        return api.thirdPartyLogin(builder.calcSignatureWithoutToken().getBuilder().get());
    }

    @Override
    public Observable<BaseResponse> logout() {
        // No server call is made: the Observable emits one default BaseResponse and completes.
        Observable<BaseResponse> just = Observable.just(new BaseResponse());
        return just;
    }
}
