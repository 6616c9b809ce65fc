/*
 * Declares the contracts for the applied screen. The presenter reacts to refresh and load-more
 * requests, and the view switches between loading, message, empty, job-list and company-list
 * states.
 */
package com.cynefen.up.applied;

import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.PresenterLifecycle;

public interface AppliedContract {
    interface AppliedPresenter extends PresenterLifecycle {
        void onRefresh();

        void onLoadMore();
    }

    interface AppliedView extends MessageView {

        void showMessage(String icon, String suggestion);

        void showLoading();

        void hideLoading();

        void showEmptyState();

        void showJobList();

        void showCompanyList();
    }
}
