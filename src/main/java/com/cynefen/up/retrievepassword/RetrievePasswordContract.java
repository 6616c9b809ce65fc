/*
 * Pairs the retrieve-password screen's view with its presenter. The view also shows messages, and
 * the presenter also takes password input and drives input checks, submission and login.
 */
package com.cynefen.up.retrievepassword;

import com.cynefen.up.message.MessageView;

/**
 * 找回密码
 */
public interface RetrievePasswordContract {

    interface RetrievePasswordView extends MessageView {

        void setSubmitEnabled(boolean enabled);

        void navigateToHomePage();

        void finish();
    }

    interface RetrievePasswordPresenter extends PasswordInput {

        void submit();

        void checkInput();

        void login();
    }

}
