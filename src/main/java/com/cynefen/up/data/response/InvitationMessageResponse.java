/*
 * Wraps one invitation Message with the base status fields. message stays null when the response
 * has none.
 */
package com.cynefen.up.data.response;

import com.cynefen.up.data.entity.invitation.Message;

public final class InvitationMessageResponse extends BaseResponse {
    private Message message;

    public final Message getMessage() {
        return message;
    }

    public final void setMessage(Message message) {
        this.message = message;
    }
}
