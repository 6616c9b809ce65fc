/*
 * Screen contract: a toast-capable view that can also close itself.
 */
package com.cynefen.up.changepassword;

import com.cynefen.up.message.ToastView;

public interface ChangePasswordContract {

    interface ChangePasswordView extends ToastView {
        void finish();
    }

}
