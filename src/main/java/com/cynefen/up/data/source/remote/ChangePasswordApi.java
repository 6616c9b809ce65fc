/*
 * Contract for changing the account password, given the old and the new password.
 */
package com.cynefen.up.data.source.remote;

import com.cynefen.up.data.response.BaseResponse;

import rx.Observable;

public interface ChangePasswordApi {
    Observable<BaseResponse> changePassword(String oldPassword, String newPassword);
}
