/*
 * Pairs the edit-expected-category screen with its presenter. The view shows category lists and
 * reports a successful result, while the presenter saves changes and records per-category
 * selection. The default methods forward loading and toast calls to MessageView.
 */
package com.cynefen.up.jobcategory;

import com.cynefen.up.data.entity.job.Category;
import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.IntentHandler;
import com.cynefen.up.ui.base.PresenterLifecycle;

import java.util.List;

public interface EditExpectJobCategoryContract {

    interface View extends MessageView {

        void setResultOk();

        void showCategories(List<Category> list);

        default void showLoading(boolean show) { setToastLong(show); }

        default void showToast(String message) { toastMessage(message); }
    }

    interface Presenter extends PresenterLifecycle, IntentHandler {

        void saveChanges();

        void setCategorySelected(Category category, boolean selected);
    }
}
