/*
 * Pairs the invitation screen's view, which shows the accept page, the success state and messages,
 * with its presenter, which also follows lifecycle hooks and handles the launching intent.
 */
package com.cynefen.up.invitation;

import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.IntentHandler;
import com.cynefen.up.ui.base.PresenterLifecycle;

public interface InvitationContract {
    public interface InvitationView extends MessageView {
        void showAcceptPage();
        void showAcceptSuccess();
    }
    public interface InvitationPresenter extends PresenterLifecycle, IntentHandler {
        String getInvitationId();
        void onViewInvitation();
        void acceptInvitation();
    }
}
