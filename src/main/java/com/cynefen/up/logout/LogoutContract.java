package com.cynefen.up.logout;

import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.PresenterLifecycle;

public interface LogoutContract {

    /**
     * Implemented by LogoutActivity; the presenter drives both the countdown and the navigation.
     */
    interface View2 extends MessageView {

        /**
         * Updates the view to show the countdown. Note that the
         * countdown is specific for how long will navigate
         * users to the portal page.
         *
         * @param seconds the time in seconds remained.
         */
        void showCountdown(int seconds);

        /** Navigates to the portal page.
         *
         */
        void navigateToPortal();

        /** Shows or hides the loading dialog while logging out. */
        default void setLoading(boolean loading) {
            setToastLong(loading);
        }
    }

    /**
     * Only the lifecycle methods; LogoutActivity calls start in onCreate.
     */
    interface Presenter extends PresenterLifecycle {}
}
