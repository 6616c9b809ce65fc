/*
 * Captures the view interface type as the declared type of the bound view instance.
 */
package com.cynefen.up.invitationmessages;

import com.github.salomonbrys.kodein.TypeReference;

public final class ViewLookup extends TypeReference<InvitationMessagesContract.InvitationMessagesView> {
    ViewLookup() {
        super();
    }
}
