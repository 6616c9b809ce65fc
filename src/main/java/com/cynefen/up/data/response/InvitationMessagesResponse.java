/*
 * Holds a list of invitation Message objects. The list starts empty and setMessages throws on
 * null, so getMessages can be iterated without a null check.
 */
package com.cynefen.up.data.response;

import kotlin.jvm.internal.Intrinsics;

import com.cynefen.up.data.entity.invitation.Message;

import java.util.ArrayList;
import java.util.List;

public final class InvitationMessagesResponse extends BaseResponse {

    private List<Message> messages = new ArrayList(0);

    public final List<Message> getMessages() {
        return messages;
    }

    public final void setMessages(List<Message> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        messages = list;
    }
}
