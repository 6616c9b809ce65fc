/*
 * Lets callers show a short or long toast from either text or a string resource id. This works
 * through the interface methods, through default overloads, or through the static MessageHelper
 * forms that take an argument mask.
 */
package com.cynefen.up.message;

public interface ToastView {

    void toastMessage(CharSequence message, boolean isLong);

    void toastResource(int messageResId, boolean isLong);

    void setToastLong(boolean isLong);

    // The one-argument forms the Kotlin callers use: a short toast.
    default void toastMessage(CharSequence message) {
        toastMessage(message, false);
    }

    default void toastResource(int messageResId) {
        toastResource(messageResId, false);
    }

    // Default-argument helpers: bit 2 of the mask means isLong was left out and defaults to false.
    final class MessageHelper{
        public static void toastResource(ToastView $this, int messageResId, boolean isLong, int i, Object object) {
            // The trailing Object must be null; any other value is rejected with
            // UnsupportedOperationException.
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toastMessage");
            }
            if ((i & 2) != 0) isLong = false;
            $this.toastResource(messageResId, isLong);
        }

        public static void toastMessage(ToastView $this, CharSequence message, boolean isLong, int i, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toastMessage");
            }
            // Example: MajorAdapter passes mask 2, so its isLong argument is replaced by false and
            // a short toast is shown.
            if ((i & 2) != 0) isLong = false;
            $this.toastMessage(message, isLong);
        }
    }
}
