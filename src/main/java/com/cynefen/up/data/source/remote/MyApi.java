/*
 * Contract for fetching a MyHeaderResponse as a single Rx Observable.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.MyHeaderResponse;

import rx.Observable;

public interface MyApi {

    Observable<MyHeaderResponse> getMyHeader();
}
