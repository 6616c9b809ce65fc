package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.entity.job.Category;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.response.ExpectJobCategoryResponse;

import java.util.List;

import rx.e_2;

public interface JobCategoryApi {

    e_2<BaseResponse> addExpectJobCategory(String id);

    e_2<ExpectJobCategoryResponse> getExpectJobCategories();

    /**
     * Yields a bare list of categories; the other methods yield response objects.
     */
    e_2<List<Category>> getJobCategories();

    e_2<BaseResponse> removeExpectJobCategory(String id);

}
