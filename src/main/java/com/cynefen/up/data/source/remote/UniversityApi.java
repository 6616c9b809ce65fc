package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.entity.University;

import java.util.List;

import rx.Observable;

/**
 * Searches universities by keyword, which is sent as a query parameter.
 */
public interface UniversityApi {


    /**
     * 查询学校
     *
     * @param keyword 关键字
     * @return 搜索结果
     */
    Observable<List<University>> getUniversities(String keyword);

}
