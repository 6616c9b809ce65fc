/*
 * Declares the view and presenter roles for a category selection screen. The view covers empty,
 * loading, list, single-category add and removal, and save-success states; its default loading and
 * toast methods forward to MessageView. The presenter answers whether a category is selected,
 * toggles it, loads categories and saves the selection.
 */
package com.cynefen.up.jobcategory;

import com.cynefen.up.data.entity.job.Category;
import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.PresenterLifecycle;

import java.util.List;

public interface JobCategorySelectContract {

    interface View extends MessageView {

        void showEmpty();

        void showSaveSuccess();

        default void showLoading(boolean show) { setToastLong(show); }

        default void showToast(String message) { toastMessage(message); }

        void hideLoading();

        void showCategories(List<Category> list);

        void showCategory(Category category);

        void showCategoryRemoved(Category category);
    }

    interface Presenter extends PresenterLifecycle {

        boolean isCategorySelected(Category category);

        void toggleCategory(Category category);

        void loadCategories();

        void saveSelection();
    }
}
