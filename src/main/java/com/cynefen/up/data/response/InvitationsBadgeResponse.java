package com.cynefen.up.data.response;

/**
 * Carries one int result over the base fields. It is 0 when the response omits it.
 */
public final class InvitationsBadgeResponse extends BaseResponse {

    private int result;

    public final int getResult() {
        return result;
    }

    public final void setResult(int result) {
        this.result = result;
    }
}
