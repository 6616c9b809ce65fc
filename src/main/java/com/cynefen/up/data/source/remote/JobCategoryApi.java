/*
 * Declares the job-category calls, each returning an RxJava Observable: read all categories, read
 * the user's expected categories, and add or remove one expected category by id.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.entity.job.Category;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.ExpectJobCategoryResponse;

import java.util.List;

import rx.Observable;

public interface JobCategoryApi {

    Observable<BaseResponse> addExpectJobCategory(String id);

    Observable<ExpectJobCategoryResponse> getExpectJobCategories();

    Observable<List<Category>> getJobCategories();

    Observable<BaseResponse> removeExpectJobCategory(String id);

}
