package com.cynefen.up.university;

import android.content.Intent;

import com.cynefen.up.data.entity.University;
import com.cynefen.up.message.MessageView;

/**
 * The university search screen (SelectUniversityActivity) and its presenter, which is also the
 * list's adapter (SelectUniversityAdapter).
 */
public interface SelectUniversityContract {

    interface View extends MessageView {
        /** Closes the screen with the chosen university. */
        void onUniversitySelected(University university);

        /** Opens the feedback page for the user's uid. */
        void openWebPage(String uid);
    }

    interface Presenter {
        void start(Intent intent);

        /** Loads the universities matching the current text. */
        void loadUniversities();

        /** The text being typed. */
        void inputText(CharSequence text);

        /** The text submitted. */
        void searchUniversity(CharSequence text);

        void stop();
    }
}
