/*
 * Fetches the certificate list with a GET to certificates.json on ServiceCreator's image service,
 * passing signed query parameters. The query map holds what ParamsBuilder seeds from the context
 * and the stored uid and token, plus a timestamp, signed with calcSignatureWithoutToken. The
 * constructor calls injectDependencies first so that getAppPreference resolves.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.cynefen.up.data.entity.Certificate;
import com.cynefen.up.network2.RetrofitHelper;
import com.cynefen.up.network2.ServiceCreator;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

public final class CertificateApiImpl extends BaseApiImpl implements CertificateApi {
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CertificateApiImpl.class), "openApi", "getOpenApi()Lcom/cynefen/up/data/source/remote/CertificateApiImpl$RestApi;"))};

    private interface RestApi {
        @GET("certificates.json")
        Observable<List<Certificate>> getCertificates(@QueryMap Map<String, String> map);
    }

    private final RetrofitHelper openApi$delegate;

    // Getter of the delegated "openApi" property; the service comes from ServiceCreator.
    private final RestApi getOpenApi() {
        RetrofitHelper delegatedRetrofitHelper = this.openApi$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        // Uses the image service, not the default service used by the login calls or the upload
        // service used by phone binding.
        return ServiceCreator.instance.createImageService(RestApi.class);
    }

    public CertificateApiImpl(Context context) {
        super(context);
        injectDependencies();
        openApi$delegate = new RetrofitHelper();
    }

    @Override
    public Observable<List<Certificate>> getCertificates() {
        RestApi openApi = getOpenApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder builder = new ParamsBuilder(context, uid, token);
        // Only the time pair is added; this request has no fields of its own.
        builder.unaryPlus(builder.time());
        // Same signing variant as the login calls, unlike bindPhone, which uses calcSignature.
        return openApi.getCertificates(builder.calcSignatureWithoutToken().getBuilder().get());
    }
}
