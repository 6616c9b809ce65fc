/*
 * Fetches a MyHeaderResponse from MyApi and returns it after RxExtensionsKt.validateResponse, with
 * no mapping or caching.
 */
package com.cynefen.up.data.source;

import com.cynefen.up.data.response.MyHeaderResponse;
import com.cynefen.up.data.source.remote.MyApi;
import com.cynefen.up.rx.RxExtensionsKt;

import rx.Observable;

public final class MyService {
    private final MyApi myApi;

    public MyService(MyApi myApi) {
        this.myApi = myApi;
    }

    public final Observable<MyHeaderResponse> getMyHeader() {
        return RxExtensionsKt.validateResponse(this.myApi.getMyHeader());
    }
}
