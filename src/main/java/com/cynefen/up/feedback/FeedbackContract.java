package com.cynefen.up.feedback;

import com.cynefen.up.message.MessageView;

/**
 * feedback mvp contract
 */

public interface FeedbackContract {

    /**
     * View side of the feedback screen; the presenter toggles the submit button through it.
     */
    interface FeedbackView extends MessageView {
        /**
         * enable submit button
         */
        void enableSubmit();

        /**
         * disable submit button
         */
        void disableSubmit();
    }

}
