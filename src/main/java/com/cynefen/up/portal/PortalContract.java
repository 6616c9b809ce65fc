/*
 * Declares the portal's two contracts: PortalView, which PortalActivity implements for navigation,
 * keyboard and toasts, and VerifyPhoneView, grouping login, registration and release commands with
 * presenter lifecycle and intent handling.
 */
package com.cynefen.up.portal;

import com.cynefen.up.message.ToastView;
import com.cynefen.up.ui.base.IntentHandler;
import com.cynefen.up.ui.base.PresenterLifecycle;

public interface PortalContract {
    public interface PortalView extends ToastView {
        void openBindPhone();

        void openRetrievePassword();

        void openPrivacyPolicy();

        void hideKeyboard();

        void showHomePage(boolean showSplash);
    }

    public interface VerifyPhoneView extends PresenterLifecycle, IntentHandler {
        void release();

        void onLoginClicked();

        void onRegistClicked();

        void updateRegistDisabled();
    }
}
