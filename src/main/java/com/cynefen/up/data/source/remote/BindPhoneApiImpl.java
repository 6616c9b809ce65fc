/*
 * Sends the phone-binding request as a form POST to account/phone.json through ServiceCreator's
 * upload service. bindPhone seeds a ParamsBuilder with the context and the stored uid and token,
 * adds a timestamp, the phone and the verification code, then signs the map. The constructor runs
 * injectDependencies so that getAppPreference can resolve.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.ServiceCreator;

import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public final class BindPhoneApiImpl extends BaseApiImpl implements BindPhoneApi {

    public interface RestApi {
        @FormUrlEncoded
        @POST("account/phone.json")
        Observable<BaseResponse> bindPhone(@FieldMap Map<String, String> params);
    }

    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BindPhoneApiImpl.class), "api", "getApi()Lcom/cynefen/up/data/source/remote/BindPhoneApiImpl$RestApi;"))};

    private final ApiConstants apiDelegate;

    // Getter of the delegated "api" property; the service comes from ServiceCreator.
    private RestApi getApi() {
        ApiConstants apiConstants = this.apiDelegate;
        KProperty kProperty = $$delegatedProperties[0];
        return ServiceCreator.instance.createUploadService(RestApi.class);
    }


    @Override
    public Observable<BaseResponse> bindPhone(final String phone, final String verificationCode) {
        RestApi api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder builder = new ParamsBuilder(context, uid, token);
        // The timestamp is added before calcSignature, which runs last on the assembled builder.
        builder.unaryPlus(builder.time());
        // PhoneParam contributes the phone field and VerifyCodeParam the verification-code field;
        // both get the same two arguments, but each returns only one field.
        builder.param(new PhoneParam(phone, verificationCode));
        builder.param(new VerifyCodeParam(phone, verificationCode));
        // Uses calcSignature, whereas the login and certificate requests use
        // calcSignatureWithoutToken.
        return api.bindPhone(builder.calcSignature().getBuilder().get());
    }


    public BindPhoneApiImpl(Context context) {
        super(context);
        // Must run before any request, since bindPhone reads uid and token through the injected
        // AppPreference.
        injectDependencies();
        this.apiDelegate = new ApiConstants();
    }
}
