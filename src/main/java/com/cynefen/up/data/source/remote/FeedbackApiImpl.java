/*
 * Posts user feedback. sendFeedback puts the time, the email and the content into a signed
 * parameter map and posts it as form fields to feedback.json. Its proxy comes from
 * ServiceCreator.createService, not from the createApiService that the sibling classes use.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.TuplesKt;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.network2.ServiceCreator;
import com.cynefen.up.network2.ServiceFactoryDefaults;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public final class FeedbackApiImpl extends BaseApiImpl implements FeedbackApi {
    // Backing delegate of the api property; getApi() resolves the service directly.
    private final ServiceFactoryDefaults apiDelegate;

    private Api getApi() {
        return ServiceCreator.instance.createService(Api.class);
    }

    public FeedbackApiImpl(Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new ServiceFactoryDefaults();
    }

    @Override
    public Observable<BaseResponse> sendFeedback(String email, String content) {
        Api api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        builder.unaryPlus(builder.time());
        // Email and content go in between the time pair and calcSignature, the order each request
        // method in this package follows.
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getEMAIL(), email));
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getCONTENT(), content));
        return api.sendFeedback(
                builder.calcSignature()
                        .getBuilder().get());
    }


    private interface Api {
        @POST("feedback.json")
        @FormUrlEncoded
        Observable<BaseResponse> sendFeedback(@FieldMap Map<String, String> params);

    }
}
