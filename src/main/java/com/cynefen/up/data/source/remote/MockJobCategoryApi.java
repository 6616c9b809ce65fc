/*
 * Serves job-category calls by mixing canned data with one real request. addExpectJobCategory and
 * removeExpectJobCategory report resultCode 200, and getExpectJobCategories parses the
 * expectJobCategories fixture, so the saved list never changes. getJobCategories goes to the
 * network: it builds a parameter map from the context, the preferences' uid and token, a time
 * entry and a signature, then passes it to a Retrofit interface obtained from ServiceCreator.
 * Context and preferences come from BaseApiImpl. The constructor calls injectDependencies right
 * after super(context).
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.entity.job.Category;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.ExpectJobCategoryResponse;
import com.cynefen.up.network2.RetrofitHelper;
import com.cynefen.up.network2.ServiceCreator;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import rx.Observable;

public final class MockJobCategoryApi extends BaseApiImpl implements JobCategoryApi {

    public static final Companion Companion = new Companion();

    private final RetrofitHelper openApi$delegate;

    /**
     * Asks ServiceCreator.instance for a RestApi implementation on every call, and
     * getJobCategories calls it once per request.
     */
    private final RestApi getOpenApi() {
        return ServiceCreator.instance.createService(RestApi.class);
    }

    @NotNull
    @Override
    public Observable<BaseResponse> addExpectJobCategory(@NotNull String categoryId) {
        // The categoryId is ignored, and the add is not reflected in getExpectJobCategories.
        BaseResponse result = new BaseResponse();
        result.setResultCode(200);
        Observable<BaseResponse> observable = Observable.just(result);
        return observable;
    }

    @NotNull
    @Override
    public Observable<ExpectJobCategoryResponse> getExpectJobCategories() {
        // Parsed anew on each call, so it always returns the same two category ids no matter which
        // add or remove calls came before.
        ExpectJobCategoryResponse result = JSON.parseObject(expectJobCategories, ExpectJobCategoryResponse.class);
        Observable<ExpectJobCategoryResponse> observable = Observable.just(result);
        return observable;
    }

    @NotNull
    @Override
    public Observable<List<Category>> getJobCategories() {
        RestApi openApi = getOpenApi();
        // The request parameters start from the context plus the user id and token read from the
        // app preferences.
        ParamsBuilder builder = new ParamsBuilder(getContext(),
                getAppPreference().getUid(),
                getAppPreference().getToken());
        // The time entry goes in before calcSignatureWithoutToken runs, so it is already among the
        // parameters when the signature step runs.
        builder.unaryPlus(builder.time());
        // After the signature step, the underlying builder's map is passed as query parameters.
        // The Observable comes from Retrofit, so nothing is sent until it is subscribed, and
        // network or parse failures arrive through onError.
        return openApi.getJobCategories(
                builder.calcSignatureWithoutToken().
                getBuilder().
                get());
    }

    @NotNull
    @Override
    public Observable<BaseResponse> removeExpectJobCategory(@NotNull String categoryId) {
        // The categoryId is ignored, and the removal is not reflected in getExpectJobCategories.
        BaseResponse result = new BaseResponse();
        result.setResultCode(200);
        Observable<BaseResponse> observable = Observable.just(result);
        return observable;
    }

    /**
     * Retrofit turns each map entry into a query parameter on a GET of job_categories.json,
     * resolved against the base URL that ServiceCreator configures. The response body is parsed
     * into a list of Category.
     */
    private interface RestApi {
        @GET("job_categories.json")
        @NotNull
        Observable<List<Category>> getJobCategories(@QueryMap @NotNull Map<String, String> params);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Category tree fixture. Each entry has a name, an id and optionally a children list of the
     * same shape, nested up to three levels in the first entry.
     */
    public static final String jobCategories = "\n            [\n  {\n    \"name\": \"\u4e92\u8054\u7f51\",\n    \"id\": \"123456\",\n    \"children\": [\n      {\n        \"name\": \"\u8bbe\u8ba1\",\n        \"id\": \"1234567\",\n        \"children\": [\n          {\n            \"name\": \"UI\",\n            \"id\": \"12345671\"\n          },\n          {\n            \"name\": \"UX\",\n            \"id\": \"12345672\"\n          }\n        ]\n      },\n      {\n        \"name\": \"\u4ea7\u54c1\",\n        \"id\": \"1234568\"\n      }\n    ]\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  },\n  {\n    \"name\": \"\u4e92\u8054\u7f5111\",\n    \"id\": \"123456aaa\"\n  }\n]\n        ";

    /**
     * Expected-categories response whose result is a list of two category id strings, with
     * resultCode 200.
     */
    public static final String expectJobCategories = "\n            {\n"
                                                     + "  \"result\": [\n"
                                                     + "    \"58e74d9b60b2665c3bee8e5f\",\n"
                                                     + "    \"58df091460b29c42fcade82f\"\n"
                                                     + "  ],\n"
                                                     + "  \"resultCode\": 200\n"
                                                     + "}\n"
                                                     + "        ";

    public MockJobCategoryApi(@NotNull Context context) {
        super(context);
        injectDependencies();
        openApi$delegate = new RetrofitHelper();
    }
}
