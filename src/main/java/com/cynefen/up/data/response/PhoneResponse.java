package com.cynefen.up.data.response;

/**
 * Carries a phone string over the base status fields. phone is null when the response omits it.
 */
public final class PhoneResponse extends BaseResponse {
    private String phone;

    public final String getPhone() {
        return phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }
}
