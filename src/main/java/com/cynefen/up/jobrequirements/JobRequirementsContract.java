/*
 * Extends the generic form-list contract for job requirements; the view's default showLoading
 * passes its flag to setToastLong, and the presenter adds lifecycle hooks.
 */
package com.cynefen.up.jobrequirements;

import com.cynefen.up.form2.FormListContract;
import com.cynefen.up.ui.base.PresenterLifecycle;

public interface JobRequirementsContract extends FormListContract {

    public interface View2 extends FormListView {
        default void showLoading(boolean show) { setToastLong(show); }
    }

    public interface Presenter extends FormListContract.FormListPresenter, PresenterLifecycle {
    }
}
