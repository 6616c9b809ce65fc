/*
 * Declares the about-us view, which reports success, messages and back navigation, and a
 * fragment-lifecycle presenter that loads and closes the page.
 */
package com.cynefen.up.settings;

import com.cynefen.up.ui.fragment.FragmentLifecycle;

public interface AboutUsContract {

    interface AboutUsView {
        void showSuccess();

        void showMessage(String message);

        void navigateBack();

    }

    interface AboutUsPresenter extends FragmentLifecycle {

        void loadAboutUs();

        void closeAboutUs();
    }

}
