/*
 * Requests upload tokens and upload keys for a module through two Retrofit services built on each
 * call. getUploadToken goes through ServiceCreator's API service and getUploadKey through its CDN
 * service. Both send the same signed query: the stored uid, a timestamp and the signature over
 * them made with the stored token. The module string is substituted into the request path.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.cynefen.up.data.response.QiniuKeyResponse;
import com.cynefen.up.data.response.QiniuTokenResponse;
import com.cynefen.up.network2.NetworkErrors;
import com.cynefen.up.network2.ServiceCreator;
import com.cynefen.up.network2.ServiceRegistry;

import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public final class QiniuFileUploadApiImpl extends BaseApiImpl implements QiniuFileUploadApi {

    private final ServiceRegistry apiDelegate;

    private final NetworkErrors tokenApiDelegate;

    private interface Api {
        /**
         * Both endpoints share this interface; which host they reach depends only on whether
         * getApi or getTokenApi built the service.
         */
        @retrofit2.http.GET("upload/{module}/token")
        Observable<QiniuTokenResponse> getUploadToken(@Path("module") String module,
                                                      @QueryMap Map<String, String> params);
        @retrofit2.http.GET("{module}/key")
        Observable<QiniuKeyResponse> getUploadKey(@Path("module") String module,
                                                  @QueryMap Map<String, String> params);
    }

    private Api getApi() {
        return ServiceCreator.instance.createCdnService(Api.class);
    }

    private Api getTokenApi() {
        return ServiceCreator.instance.createApiService(Api.class);
    }

    public QiniuFileUploadApiImpl(Context context) {
        super(context);
        injectDependencies();
        tokenApiDelegate = new NetworkErrors();
        apiDelegate = new ServiceRegistry();
    }

    @Override
    public Observable<QiniuKeyResponse> getUploadKey(String module) {
        Api api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        // The timestamp is added before calcSignature so that it is covered by the signature.
        builder.unaryPlus(builder.time());
        return api.getUploadKey(
                module,
                builder.calcSignature()
                        .getBuilder().get()
        );
    }

    @Override
    public Observable<QiniuTokenResponse> getUploadToken(String module) {
        // Uses the API-host service, unlike getUploadKey, which uses the CDN one.
        Api tokenApi = getTokenApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        builder.unaryPlus(builder.time());
        return tokenApi.getUploadToken(
                module,
                builder.calcSignature()
                        .getBuilder().get()
        );
    }
}
