/*
 * Screen contract for choosing a major: the view receives the chosen Major or a name string, and
 * the presenter receives query edits, submissions, intent and lifecycle calls.
 */
package com.cynefen.up.major;

import com.cynefen.up.data.entity.Major;
import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.IntentHandler;
import com.cynefen.up.ui.base.PresenterLifecycle;

public interface MajorContract {

    interface MajorView extends MessageView {
        void returnMajor(Major major);

        void returnMajorName(String majorName);
    }

    interface MajorPresenter extends PresenterLifecycle, IntentHandler {

        void onQueryChanged(CharSequence text);

        void onQuerySubmitted(CharSequence text);
    }
}
