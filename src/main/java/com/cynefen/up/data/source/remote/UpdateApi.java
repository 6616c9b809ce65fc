/*
 * Declares the fetch of the newest app version information as an observable.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.UpdateInfoResponse;

import rx.Observable;

public interface UpdateApi {

    /**
     * 获取最新版本信息
     *
     * @return 版本信息
     */
    Observable<UpdateInfoResponse> getUpdateInfo();

}
