package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.BaseResponse;

import rx.Observable;

/**
 * Requests a verification code; type selects which kind of code is sent.
 */
public interface VerifyApi {

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     * @param type   验证码类型
     * @return 响应
     */
    Observable<BaseResponse> giveMeCode(String mobile, String type);

}
