/*
 * Contract for sending a push type and push token, answered with a BaseResponse.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.BaseResponse;

import rx.Observable;

public interface PushApi {

    Observable<BaseResponse> updatePushToken(String pushType,
                                             String pushToken);
}
