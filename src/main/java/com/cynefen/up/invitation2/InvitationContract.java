package com.cynefen.up.invitation2;

import com.cynefen.up.data.entity.invitation.ListDTO;
import com.cynefen.up.message.ToastView;

/**
 * Contract between the invitations tab (InvitationsFragment) and its presenter (InvitationAdapter).
 * The loading prompt goes through ToastView.setToastLong, which LoadingFragment turns into its own
 * showLoading/hideLoading.
 */
public interface InvitationContract {

    interface View extends ToastView {
        void showContent();

        void showError();

        void showNoResult();

        void showRefreshing();

        void stopRefreshing();

        void openInvitation(String id);

        void saveScrollPosition();

        void restoreScrollPosition();
    }

    interface Presenter {
        void start();

        void stop();

        void refresh();

        void loadMore();

        void onItemClick(ListDTO data);

        void onEmptyHook();
    }
}
