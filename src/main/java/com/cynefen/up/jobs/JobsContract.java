/*
 * Contract between the jobs screen and its presenter. Presenter takes the FragmentLifecycle calls
 * plus attach, detach, job selection, apply and viewed events. View2 is what the presenter drives:
 * loading state, errors, the apply button, company links, refresh and closing. JobViewHolder calls
 * Presenter.loadJob when a row is clicked.
 */
package com.cynefen.up.jobs;

import com.cynefen.up.data.entity.job.ListDTO;
import com.cynefen.up.message.ToastView;
import com.cynefen.up.ui.fragment.FragmentLifecycle;

public interface JobsContract {

    public interface Presenter extends FragmentLifecycle {
        public void loadJob(ListDTO job);

        public void onAttach();

        public void onDetach();

        public void onApply();

        public void onViewed();

    }

    public interface View2 extends ToastView {

        public void showCompanyInfo(String claimedUrl, String companyUrl);

        public void showLoading2();

        public void hideLoading2();

        public void showError();

        public void showApplyButton();

        public void hideApplyButton();

        public void onRefresh();

        public void finishView();
    }
}
