package com.cynefen.up.profile;

import com.cynefen.up.form2.FormListContract;
import com.cynefen.up.ui.base.PresenterLifecycle;

/**
 * Profile screen contract: the view can be told to refresh, and the presenter loads the profile
 * and follows the presenter lifecycle.
 */
public interface ProfileContract extends FormListContract {
    interface ProfileView extends FormListView{
        void refresh();

        // The loading dialog of a first load (not a pull to refresh)
        default void setRefreshing(boolean refreshing) { setToastLong(refreshing); }
    }

    interface ProfilePresenter extends FormListPresenter, PresenterLifecycle {
        public void loadProfile();
    }
}
