package com.cynefen.up.jobcategory;

import com.cynefen.up.data.entity.job.Category;
import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.PresenterLifecycle;

import java.util.List;

/**
 * View and presenter contract for the category selection screen, wired in
 * JobCategorySelectModuleKt, where ExpectJobCategoryPresenter fills the presenter binding.
 */
public interface JobCategorySelectContract {

    interface View extends MessageView {

        void showLoading();

        void setResultOk();

        void hideLoading();

        void showCategories(List<Category> list);

        void showCategory(Category category);

        void showCategoryRemoved(Category category);
    }

    interface Presenter extends PresenterLifecycle {

        boolean selectCategory(Category category);

        void removeCategory(Category category);

        void loadCategories();

        void saveChanges();
    }
}
