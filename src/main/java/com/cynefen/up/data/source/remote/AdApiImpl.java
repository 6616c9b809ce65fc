/*
 * Fetches the splash-screen ad over Retrofit with RxJava. getSplashScreenAd takes a service from
 * getApi and fills a ParamsBuilder seeded with the context, uid and token. It adds the
 * resolution() and time() pairs, signs the map with calcSignature and passes it to the single
 * RestApi call. No KEY or KEYS pair is added.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.cynefen.up.data.response.SplashScreenAdResponse;
import com.cynefen.up.network2.ApiConstants;
import com.cynefen.up.network2.ServiceCreator;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public final class AdApiImpl extends BaseApiImpl implements AdApi {

    /**
     * One-entry metadata for the api property, built inline here; getApi reads entry 0.
     */
    static final /* synthetic */ KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdApiImpl.class), "api", "getApi()Lcom/cynefen/up/data/source/remote/AdApiImpl$RestApi;"))};
    private final ApiConstants delegate;

    private interface RestApi{
        @POST("ad/splash_screen.json")
        Observable<SplashScreenAdResponse> getSplashScreenAd(@QueryMap Map<String,String> params);
    }

    // The delegate and its property metadata are read, but the service itself comes from ServiceCreator.
    private final RestApi getApi(){
        ApiConstants delegate = this.delegate;
        KProperty property = delegatedProperties[0];
        return ServiceCreator.instance.createApiService(RestApi.class);
    }

    @Override
    public Observable<SplashScreenAdResponse> getSplashScreenAd(){
        RestApi api = getApi();
        Context context = getContext();
        String uid = getAppPreference().getUid();
        String token = getAppPreference().getToken();
        ParamsBuilder paramsBuilder = new ParamsBuilder(context, uid, token);
        // resolution() goes in before time(), and both are added before calcSignature is called.
        paramsBuilder.unaryPlus(paramsBuilder.resolution());
        paramsBuilder.unaryPlus(paramsBuilder.time());
        return api.getSplashScreenAd(paramsBuilder.calcSignature().getBuilder().get());
    }

    public AdApiImpl(Context context){
        super(context);
        // Runs before the delegate is set and before any request method can read preferences.
        injectDependencies();
        this.delegate = new ApiConstants();
    }
}
