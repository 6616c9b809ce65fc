package com.cynefen.up.data.response;

import com.cynefen.up.data.entity.SplashScreenAd;

/**
 * Wraps a SplashScreenAd as result next to the base status fields. It is null when the response
 * carries none.
 */
public final class SplashScreenAdResponse extends BaseResponse {

    private SplashScreenAd result;

    public final SplashScreenAd getResult() {
        return result;
    }

    public final void setResult(SplashScreenAd splashScreenAd) {
        result = splashScreenAd;
    }

}
