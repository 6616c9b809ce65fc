/*
 * Declares the single call that fetches the app's shared pattern configuration.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.AppPatternsResponse;

import rx.Observable;

public interface ConfigApi {
    /**
     * 获取公共配置
     */
    Observable<AppPatternsResponse> getPatternConfig();
}
