/*
 * Defines the two sides of the bind-phone screen: the presenter's actions and the view callbacks
 * it uses to toggle submit, finish or navigate.
 */
package com.cynefen.up.bindphone;

import com.cynefen.up.message.ToastView;
import com.cynefen.up.ui.base.IntentHandler;

public interface BindPhoneContract {

    public interface Presenter extends IntentHandler {
        boolean handleBackPress();

        void bindPhone();

        void logout();

        void updateSubmitState();
    }

    public interface View extends ToastView {
        void finish();

        void navigateToHomePage();

        void navigateToPortal();

        void setSubmitVisible(boolean visible);
    }
}
