/*
 * Searches regions on the server by keyword. Each getRegions call builds a fresh parameter set
 * from the stored uid and token. It adds a timestamp, the keyword and the leaf-only flag, then
 * signs the set with calcSignatureWithoutToken. The result is sent as the query string of a GET
 * through the service made by createImageService.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.TuplesKt;

import com.cynefen.up.data.entity.Region;
import com.cynefen.up.network2.RetrofitHelper;
import com.cynefen.up.network2.ServiceCreator;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import rx.Observable;

public final class RegionApiImpl extends BaseApiImpl implements RegionApi {

    private final RetrofitHelper apiDelegate;

    public RegionApiImpl(Context context) {
        super(context);
        // Called in the constructor, so it has run before any request method reads
        // getAppPreference.
        injectDependencies();
        apiDelegate = new RetrofitHelper();
    }

    private RestApi getApi() {
        return ServiceCreator.instance.createImageService(RestApi.class);
    }

    @Override
    public Observable<List<Region>> getRegions(String keyword, boolean leafOnly) {
        RestApi api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder builder = new ParamsBuilder(context, uid, token);
        builder.unaryPlus(builder.time());
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getKEYWORD(), keyword));
        // The flag is sent as the literal text true or false, not as a boolean value.
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getLEAF_ONLY(), leafOnly ? "true" : "false"));
        return api.getRegions(builder.calcSignatureWithoutToken().getBuilder().get());
    }

    private interface RestApi {

        @GET("countries/search.json")
        Observable<List<Region>> getRegions(@QueryMap Map<String, String> params);

    }

}
