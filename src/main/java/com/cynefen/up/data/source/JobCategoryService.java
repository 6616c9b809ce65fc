/*
 * Manages job categories through JobCategoryApi: it lists all categories, and it reads, adds and
 * removes the user's expected categories by id. Every call except getJobCategories goes through
 * RxExtensionsKt.validateResponse.
 */
package com.cynefen.up.data.source;

import com.cynefen.up.data.entity.job.Category;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.ExpectJobCategoryResponse;
import com.cynefen.up.data.source.remote.JobCategoryApi;
import com.cynefen.up.rx.RxExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class JobCategoryService {
    private final JobCategoryApi jobCategoryApi;

    public JobCategoryService(JobCategoryApi jobCategoryApi) {
        this.jobCategoryApi = jobCategoryApi;
    }

    public final Observable<BaseResponse> addExpectJobCategory(String id) {
        return RxExtensionsKt.validateResponse(this.jobCategoryApi.addExpectJobCategory(id));
    }

    public final Observable<List<String>> getExpectJobCategories() {
        // The expected categories are the response's list of strings. Because onErrorReturn
        // catches everything upstream, including validation and mapping errors, subscribers never
        // get onError and cannot tell a failure from having no categories.
        Observable<List<String>> observable = RxExtensionsKt.validateResponse(this.jobCategoryApi.getExpectJobCategories()).map(new Func1<ExpectJobCategoryResponse, List<String>>() {
            @Override
            public List<String> call(ExpectJobCategoryResponse response) {
                return response.getResult();
            }
        }).onErrorReturn(new Func1<Throwable, List<String>>() {
            // any failure yields an empty list
            @Override
            public List<String> call(Throwable e) {
                return new ArrayList<String>(0);
            }
        });
        return observable;
    }

    /**
     * Returned straight from the API, without validateResponse or error handling.
     */
    public final Observable<List<Category>> getJobCategories() {
        return this.jobCategoryApi.getJobCategories();
    }

    /**
     * Mirror of addExpectJobCategory, removing the given id.
     */
    public final Observable<BaseResponse> removeExpectJobCategory(String id) {
        return RxExtensionsKt.validateResponse(this.jobCategoryApi.removeExpectJobCategory(id));
    }
}
