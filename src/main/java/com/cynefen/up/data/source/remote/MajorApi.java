/*
 * Declares the lookup of majors matching a keyword, with a leafOnly flag, as an Observable list.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.entity.Major;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import rx.Observable;

public interface MajorApi {
    @NotNull
    Observable<List<Major>> getMajors(@NotNull String keyword, boolean leafOnly);
}
