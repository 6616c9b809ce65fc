/*
 * Declares a push handler that dispatches or routes push content, and a navigator that opens the
 * home page on a tab or opens an invitation.
 */
package com.cynefen.up.push;

import com.cynefen.up.data.entity.PushContent;

public interface PushContract {
    interface PushHandler {
        public void dispatch(PushContent content);

        public void route(PushContent content);
    }

    interface PushNavigator {
        public void navigateToHomePage(String initialTab);

        public void navigateToInvitation(String invitationId);

    }
}
