/*
 * Asks the server for the latest app version. getUpdateInfo seeds a parameter builder with the
 * stored uid and token, then adds a timestamp and the injected channel string. It signs with
 * calcSignature and sends the result as the query of a GET to updates.json through the service
 * from createUploadService.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.TuplesKt;

import com.github.salomonbrys.kodein.TypeReference;
import com.cynefen.up.data.response.UpdateInfoResponse;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.ServiceCreator;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public final class UpdateApiImpl extends BaseApiImpl implements UpdateApi {

    private final ApiConstants apiDelegate;

    public UpdateApiImpl(Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new ApiConstants();
    }

    private Api getApi() {
        return ServiceCreator.instance.createUploadService(Api.class);
    }

    @Override
    public Observable<UpdateInfoResponse> getUpdateInfo() {
        Api api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder builder = new ParamsBuilder(context, uid, token);
        builder.unaryPlus(builder.time());
        // The channel comes from the injector as a String bound under the tag channel, so the
        // query carries whichever channel value is bound there.
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getCHANNEL(),
                (String) getInjector().getTyped().instance(new TypeReference<String>() {
                }, "channel").getValue()));
        // Uses calcSignature, not the WithoutToken variant used by the search APIs in this
        // package.
        return api.getUpdateInfo(builder.calcSignature().getBuilder().get());
    }

    private interface Api {

        /**
         * 获取最新版本
         *
         * @return 新版本信息
         */
        @GET("updates.json")
        Observable<UpdateInfoResponse> getUpdateInfo(@QueryMap Map<String, String> params);

    }

}
