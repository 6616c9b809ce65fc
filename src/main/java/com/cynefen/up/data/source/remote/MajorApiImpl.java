/*
 * Runs the majors search as a Retrofit GET. getMajors puts time, keyword and leafOnly entries in a
 * ParamsBuilder, signs them with calcSignatureWithoutToken and sends the map as URL query
 * parameters.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.cynefen.up.data.entity.Major;
import com.cynefen.up.network2.RetrofitHelper;
import com.cynefen.up.network2.ServiceCreator;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import rx.Observable;

public final class MajorApiImpl extends BaseApiImpl implements MajorApi {

    private final RetrofitHelper apiDelegate;

    private interface RestApi {
        @GET("majors/search.json")
        public Observable<List<Major>> getMajors(@QueryMap Map<String, String> fields);
    }

    public MajorApiImpl(@NotNull Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new RetrofitHelper();
    }

    private RestApi getApi() {
        // Obtained from ServiceCreator's image factory on each request rather than stored.
        return ServiceCreator.instance.createImageService(RestApi.class);
    }

    @NotNull
    @Override
    public Observable<List<Major>> getMajors(@NotNull String keyword, boolean leafOnly) {
        RestApi api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder params = new ParamsBuilder(
                context,
                uid,
                token
        );
        params.unaryPlus(params.time());
        params.unaryPlus(TuplesKt.to(ApiParams.Companion.getKEYWORD(), keyword));
        // The flag is sent as the literal text true or false; signing uses the variant without the
        // token, even though the token still seeds the builder.
        params.unaryPlus(TuplesKt.to(ApiParams.Companion.getLEAF_ONLY(), leafOnly ? "true" : "false"));
        return api.getMajors(params.calcSignatureWithoutToken().getBuilder().get());
    }

}
