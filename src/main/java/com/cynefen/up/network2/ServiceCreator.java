/*
 * Creates Retrofit service proxies for a given interface against one of several base URLs read
 * from ServerUrls. Every public create method passes to buildService, which builds a new OkHttp
 * client with a User-Agent interceptor and a logging interceptor. It then builds a Retrofit
 * instance with an Rx call adapter and a fastjson converter. Nothing is cached, so each call
 * yields its own client and proxy.
 */
package com.cynefen.up.network2;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.cynefen.up.network.ServerUrls;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class ServiceCreator {

    public static final ServiceCreator instance = new ServiceCreator();

    private ServiceCreator() {
    }

    public final <T> T createService(Class<T> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        // Each create method differs only in which ServerUrls getter supplies the base URL.
        return buildService(clazz, ServerUrls.instance.getCvRestUrl());
    }

    public final <T> T buildService(Class<T> clazz, String baseUrl) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
        OkHttpClient.Builder builder =
                (new OkHttpClient.Builder());
        // Add User-Agent Interceptor.
        builder.addInterceptor((Interceptor) UserAgentInterceptor.instance);

        // Add logging.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor writes no request or response details.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor((Interceptor) loggingInterceptor);

        OkHttpClient client = builder.build();

        // Retrofit's baseUrl throws IllegalArgumentException if the URL does not parse or if its
        // path does not end in a slash, and create throws if clazz is not an interface.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).addCallAdapterFactory(RxCallAdapterFactory.Companion.create()).addConverterFactory(Retrofit2ConverterFactory.create()).build().create(clazz);
    }

    public final <T> T createApiService(Class<T> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        return buildService(clazz, ServerUrls.instance.getWwwUrl());
    }

    public final <T> T createCdnService(Class<T> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        return buildService(clazz, ServerUrls.instance.getUploadRestAppUrl());
    }

    public final <T> T createUploadService(Class<T> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        return buildService(clazz, ServerUrls.instance.getApiUpAppUrl());
    }

    public final <T> T createImageService(Class<T> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        return buildService(clazz, ServerUrls.instance.getApiUpOpenUrl());
    }

}
