/*
 * Callbacks the splash presenter drives: show the ad or default image, navigate to bind-phone,
 * home or portal.
 */
package com.cynefen.up.splashscreen;

import com.cynefen.up.message.ToastView;

import java.io.File;

public interface SplashScreenContract {

    interface View2 extends ToastView {
        void navigateToBindPhone();

        void navigateToHomePage(boolean z);

        void navigateToPortal(boolean z);

        void showAdImage(File file);

        void showDefaultSplashImage();
    }
}
