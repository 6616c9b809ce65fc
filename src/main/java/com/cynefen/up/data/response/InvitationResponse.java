/*
 * Wraps a single Invitation alongside the base result code and failure fields. invitation remains
 * null if absent.
 */
package com.cynefen.up.data.response;

import com.cynefen.up.data.entity.invitation.Invitation;

public final class InvitationResponse extends BaseResponse {
    private Invitation invitation;

    public final Invitation getInvitation() {
        return invitation;
    }

    public final void setInvitation(Invitation invitation) {
        this.invitation = invitation;
    }
}
