/*
 * Declares the favorites screen contract: a presenter that loads, refreshes and removes favorites
 * by job id within a lifecycle, and a view that shows loading, error, empty, content and dialog
 * states.
 */
package com.cynefen.up.favorite;

import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.PresenterLifecycle;

public interface FavoriteContract {
    interface FavoritePresenter extends PresenterLifecycle {
        void loadFavorites();

        void refreshFavorites();

        void removeFavorite(String jobId);

    }

    interface FavoriteView extends MessageView {
        void showLoading();
        void hideLoading();
        void showDialog(String title, String message);
        void showError();

        void showEmpty();

        void showContent();
    }
}
