/*
 * Sends a password change to the server. changePassword builds a parameter map from the stored uid
 * and token, adds a time pair and both passwords, signs it, and posts it as form fields through a
 * Retrofit interface that getApi resolves from ServiceCreator. The result is an Observable that
 * emits the server's BaseResponse.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.ServiceCreator;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public final class ChangePasswordApiImpl extends BaseApiImpl implements ChangePasswordApi {

    // Backing delegate of the api property; getApi() resolves the service directly.
    private final ApiConstants apiDelegate;

    /**
     * Resolves the Retrofit proxy through ServiceCreator on every call; this class keeps no
     * reference to it.
     */
    private Api getApi() {
        return ServiceCreator.instance.createApiService(Api.class);
    }

    public ChangePasswordApiImpl(Context context) {
        super(context);
        // Runs in the constructor, before any request method can call getAppPreference.
        injectDependencies();
        apiDelegate = new ApiConstants();
    }

    @Override
    public Observable<BaseResponse> changePassword(final String password, final String newPassword) {
        Api api = getApi();
        ParamsBuilder builder = new ParamsBuilder(getContext(), getAppPreference().getUid(), getAppPreference().getToken());
        builder.unaryPlus(builder.time());
        // Both password pairs are added through param lambdas that ignore their Param argument;
        // each just returns the key paired with the captured string.
        builder.param(new Function1<Param, Pair<String, String>>() {
            @Override
            public Pair<String, String> invoke(Param param) {
                return TuplesKt.to(ApiParams.Companion.getPASSWORD(), password);
            }
        });
        builder.param(new Function1<Param, Pair<String, String>>() {
            @Override
            public Pair<String, String> invoke(Param param) {
                return TuplesKt.to(ApiParams.Companion.getNEWPASSWORD(), newPassword);
            }
        });
        // calcSignature is called only after every pair has been added, and get() yields the map
        // that is posted as form fields.
        return api.changePassword(builder.calcSignature()
                .getBuilder()
                .get());
    }

    private interface Api {
        @FormUrlEncoded
        @POST("account/password/modify.json")
        Observable<BaseResponse> changePassword(@FieldMap Map<String, String> params);
    }
}
