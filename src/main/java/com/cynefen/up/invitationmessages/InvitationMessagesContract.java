/*
 * Pairs the invitation messages screen's view with its presenter. The view shows an invitation
 * with its job and company, along with loading, refresh, retry, empty and error states. The
 * presenter loads and refreshes invitations, reacts to message taps and retries, and also takes
 * lifecycle and intent callbacks.
 */
package com.cynefen.up.invitationmessages;

import com.cynefen.up.data.entity.invitation.Invitation;
import com.cynefen.up.data.entity.job.Company;
import com.cynefen.up.data.entity.job.Job;
import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.IntentHandler;
import com.cynefen.up.ui.base.PresenterLifecycle;

public interface InvitationMessagesContract {

    interface InvitationMessagesView extends MessageView {
        void showLoadingState(int state, boolean isLoading);

        void showInvitation(Invitation invitation, Job job, Company company);

        void showJobTitle(String message);

        void setRefreshing(boolean refreshing);

        void showError(String error);

        void showEmpty();

        void hideLoading();

        void showRetry();

        void hideRetry();

        void finishView();

        boolean isActive();
    }

    interface InvitationMessagesPresenter extends PresenterLifecycle, IntentHandler {
        void loadInvitations();

        /**
         * The tapped message is identified to the presenter only by its invitation id string.
         */
        void onMessageClick(String invitationId);

        void onRetry();

        void onRefresh();

        boolean isLoading();

        String getTitle();
    }
}
