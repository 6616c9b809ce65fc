/*
 * Carries the signed-in Account and a needPhone flag on top of the base status fields. needPhone
 * defaults to false when the JSON omits it.
 */
package com.cynefen.up.data.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.cynefen.up.data.entity.Account;

public final class LoginResponse extends BaseResponse {
    /**
     * fastjson binds the JSON key user to this field.
     */
    @JSONField(name = "user")
    private Account account;
    private boolean needPhone;

    public final Account getAccount() {
        return account;
    }

    public final boolean getNeedPhone() {
        return needPhone;
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    public final void setNeedPhone(boolean needPhone) {
        this.needPhone = needPhone;
    }
}
