/*
 * Declares the block list screen's contract: a message view for loading state, tab titles and
 * selected job and company titles, and a lifecycle-bound BlockEditView for selecting, unblocking
 * and refreshing tabs.
 */
package com.cynefen.up.blocklist;

import com.cynefen.up.data.entity.job.BlockCompany;
import com.cynefen.up.data.entity.job.BlockJob;
import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.PresenterLifecycle;

import java.util.List;

public interface BlocklistContract {

    interface BlocklistView extends MessageView {

        void setLoading(boolean loading);

        void setTabs(List<String> tabs);

        void setSelectedJobTitle(String jobTitle);

        void setSelectedCompanyTitle(String companyName);
    }

    interface BlockEditView extends PresenterLifecycle {

        void onJobSelected(BlockJob blockJob);

        void unblockSelectedJob();

        void onCompanySelected(BlockCompany blockCompany);

        void unblockSelectedCompany();

        void refreshTab(Integer position);
    }

}
