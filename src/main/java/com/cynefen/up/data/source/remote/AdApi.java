package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.SplashScreenAdResponse;

import rx.e_2;

/**
 * Fetches the splash screen ad for the current account.
 */
public interface AdApi {

    e_2<SplashScreenAdResponse> getSplashScreenAd();

}
