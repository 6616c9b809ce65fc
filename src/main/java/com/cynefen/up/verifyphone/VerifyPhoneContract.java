package com.cynefen.up.verifyphone;

import com.cynefen.up.message.ToastView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public interface VerifyPhoneContract {

    /**
     * The presenter tells the view about each stage: the pending request, the sent code, success,
     * and the countdown.
     */
    interface View2 extends ToastView {

        /**
         *
         * @param seconds the seconds left of the countdown that runs after
         *              the verify code's request succeeded
         */
        void showCountdown(int seconds);

        void showCodeSent();

        void showRequestPending();

        /**
         * Prompts the user the request is succeeded.
         */
        void onRequestSucceeded();

        /**
         * Notifies the view that the countdown is finished.
         */
        void onCountdownFinished();
    }

    interface Presenter {
        Companion Companion = new Companion(null);

        String getVerifyCode();

        void setVerifyCode(String verifyCode);

        String getPhoneNumber();

        void setPhoneNumber(String phoneNumber);

        void requestCode();

        /**
         * True when the current inputs allow the verification to be submitted.
         */
        boolean isSubmittable();

        /**
         * Gates asking for another code, for example while a countdown is still running.
         */
        boolean isCodeRequestable();

        /**
         * Holds no state; it has only a private constructor and a marker overload.
         */
        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker constructorMarker) {
                this();
            }
        }
    }
}
