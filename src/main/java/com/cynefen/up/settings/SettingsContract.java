/*
 * Declares the settings view and the presenter actions that drive it. The view shows toasts, the
 * user id, update and download state, logout and the account page, and installs a downloaded
 * package.
 */
package com.cynefen.up.settings;

import android.net.Uri;

import com.cynefen.up.message.ToastView;

/**
 * 设置
 */
public interface SettingsContract {

    interface SettingsView extends ToastView {

        void showUserId(String uid);

        void showUpdateDialog(String downloadUrl, int versionCode, String description, boolean allowAppUpdate);

        /**
         * Takes the downloaded and total byte counts as reported by the download status.
         */
        void showDownloadProgress(int downloaded, int total);

        void showDownloadStarted();

        void dismissDownloadDialog();

        void showLoggedOut();

        void showAccountPage();

        void installApk(Uri apkUri);

    }

    interface SettingsPresenter {

        void checkUpdate();

        void ignoreVersion(int versionCode);

        void downloadUpdate(String downloadUrl);

        void showUserIdPage();

        void dismissDownload();

        void logout();

        void openAccountPage();
    }

}
