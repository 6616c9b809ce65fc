/*
 * Searches universities by keyword. getUniversities reads uid and token from app preferences into
 * a fresh parameter builder, then adds a timestamp and the keyword. It signs the set with
 * calcSignatureWithoutToken and issues a GET to universities/search.json, with the signed map as
 * the query string, through the service from createImageService.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.TuplesKt;

import com.cynefen.up.data.entity.University;
import com.cynefen.up.network2.RetrofitHelper;
import com.cynefen.up.network2.ServiceCreator;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import rx.Observable;

public final class UniversityApiImpl extends BaseApiImpl implements UniversityApi {

    private final RetrofitHelper apiDelegate;

    public UniversityApiImpl(Context context) {
        super(context);
        injectDependencies();
        apiDelegate = new RetrofitHelper();
    }

    private RestApi getApi() {
        return ServiceCreator.instance.createImageService(RestApi.class);
    }


    @Override
    public Observable<List<University>> getUniversities(String keyword) {
        RestApi api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder builder = new ParamsBuilder(context, uid, token);
        builder.unaryPlus(builder.time());
        // The keyword is passed through as given; no trimming or empty check happens in this
        // method.
        builder.unaryPlus(TuplesKt.to(ApiParams.Companion.getKEYWORD(), keyword));
        // Signing is called only after both entries are added.
        return api.getUniversities(builder.calcSignatureWithoutToken().getBuilder().get());
    }

    private interface RestApi {

        /**
         * 搜索学校
         *
         * @return 数组
         */
        @GET("universities/search.json")
        Observable<List<University>> getUniversities(@QueryMap Map<String, String> params);

    }

}
