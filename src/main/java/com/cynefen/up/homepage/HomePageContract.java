/*
 * The contract between the home page screen and its presenter: the view takes badge updates and
 * tab selections, and the presenter declares nothing beyond lifecycle and intent handling.
 */
package com.cynefen.up.homepage;

import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.IntentHandler;
import com.cynefen.up.ui.base.PresenterLifecycle;

public interface HomePageContract {
    interface View2 extends MessageView {
        void updateBadge(int position, int badge);

        void selectTab(int position);
    }

    interface Presenter extends PresenterLifecycle, IntentHandler {}
}
