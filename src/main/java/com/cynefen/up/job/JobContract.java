/*
 * Declares the view and presenter interfaces of a job screen; the view extends MessageView, and
 * the presenter also takes PresenterLifecycle and IntentHandler.
 */
package com.cynefen.up.job;

import com.cynefen.up.data.entity.Image;
import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.IntentHandler;
import com.cynefen.up.ui.base.PresenterLifecycle;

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

        /**
         * showProgress forwards its flag to setToastLong from MessageView, and
         * notifyFavoriteCanceled passes the job id to setSecondaryText; implementers may override
         * either.
         */
        default void showProgress(boolean show) { setToastLong(show); }

        default void notifyFavoriteCanceled(String jobId) { setSecondaryText(jobId); }
    }

    interface JobContractPresenter extends PresenterLifecycle, IntentHandler {
        void onFinish();

        void toggleCompanyBlocked();

        void applyJob();

        void favoriteJob();

        void unfavoriteJob();

        void onBack();

        void onRetry();
    }
}
