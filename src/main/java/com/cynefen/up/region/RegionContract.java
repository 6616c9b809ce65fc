/*
 * Defines how the region selection view and its presenter talk: the view opens the feedback page
 * for a uid or finishes with a chosen region, and the presenter reacts to query edits and
 * submissions and inherits lifecycle and intent handling.
 */
package com.cynefen.up.region;

import com.cynefen.up.data.entity.Region;
import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.IntentHandler;
import com.cynefen.up.ui.base.PresenterLifecycle;

public interface RegionContract {

    public interface RegionView extends MessageView {

        void openFeedbackPage(String uid);

        void finishWithRegion(Region region);
    }

    public interface RegionPresenter extends PresenterLifecycle, IntentHandler {

        void onQueryChanged(CharSequence query);

        void onQuerySubmitted(CharSequence query);
    }
}
