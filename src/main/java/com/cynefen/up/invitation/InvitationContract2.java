/*
 * Declares the contract between an invitation screen and its presenter. The view side shows an
 * invitation with its job and company, an image, a link or messages, prompts for login, and
 * switches progress, empty and content states. The presenter side takes lifecycle calls, the two
 * choices offered by the update prompt, and detail and reload requests.
 */
package com.cynefen.up.invitation;

import com.cynefen.up.data.entity.Image;
import com.cynefen.up.data.entity.invitation.Invitation;
import com.cynefen.up.data.entity.job.Company;
import com.cynefen.up.data.entity.job.Job;
import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.IntentHandler;
import com.cynefen.up.ui.base.PresenterLifecycle;

public interface InvitationContract2 {

    public interface InvitationView extends MessageView {
        public void showImage(Image image);

        public void showInvitation(Invitation invitation, Job job, Company company);

        public void showLink(String link);

        public void showCompanyInvitation(Invitation invitation, Job job, Company company);

        public void showMessage2(String message);

        public void showLoginPrompt();

        public void showProgress();

        public void hideProgress();

        public void showEmptyView();

        public void hideEmptyView();

        public void showContent();

        public void hideContent();

        public void navigateBack();
    }

    public interface InvitationPresenter extends PresenterLifecycle, IntentHandler {
        public void onCreate();

        public void onDestroy();

        public void onResume();

        public void onPause();

        public void onStop();

        public String getErrorText();

        /**
         * UnknownContentDialog calls onToUpdateClick from its to-update button, and
         * onNextTimeClick from its next-time button and on every dismissal.
         */
        public void onToUpdateClick();

        public void onNextTimeClick();

        public void showDetail();

        public void reloadInvitation();
    }
}
