/*
 * Splash-screen ad request returning an RxJava Observable of the response.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.SplashScreenAdResponse;

import rx.Observable;

public interface AdApi {

    Observable<SplashScreenAdResponse> getSplashScreenAd();

}
