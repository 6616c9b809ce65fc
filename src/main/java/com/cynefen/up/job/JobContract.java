package com.cynefen.up.job;

import com.cynefen.up.data.entity.Image;
import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.IntentHandler;
import com.cynefen.up.ui.base.PresenterLifecycle;

/**
 * Contracts for the job screen. The presenter also takes lifecycle and intent handling from its
 * parent interfaces.
 */
public interface JobContract {
    interface JobContractView extends MessageView {
        void setImage(Image image);

        void setPrimaryText(String primaryText);

        void setSecondaryText(String secondaryText);

        void setHint(String hint);

        void showLoading();

        void hideLoading();

        void showError();

        void showEmpty();
    }

    interface JobContractPresenter extends PresenterLifecycle, IntentHandler {
        void onStart();

        void onStop();

        void onBack();

        void onRetry();
    }
}
