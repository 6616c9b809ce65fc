package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.BaseResponse;

import rx.Observable;

/**
 * Two recovery paths: by user name alone, or by phone number with a verification code and the new
 * password.
 */
public interface RetrievePasswordApi {

    /**
     * 通过用户名找回密码
     *
     * @param user 用户名
     * @return 成功响应
     */
    Observable<BaseResponse> retrievePassword(String user);

    /**
     * 找回密码
     *
     * @param phone            手机号
     * @param verificationCode 验证码
     * @param password         密码
     * @return 成功响应
     */
    Observable<BaseResponse> retrievePassword(String phone, String verificationCode, String password);

}
