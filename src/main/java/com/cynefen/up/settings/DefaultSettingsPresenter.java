/*
 * Presents the settings screen: it checks for updates, downloads an update package and hands it to
 * the view for install, shows the user id, and logs out. The update check and logout streams are
 * wrapped with subscribeOnIo and observeOnMainThread. All three streams go through bindLifecycle
 * with the lifecycle provider. Results and errors go back through the view. The anonymous
 * callbacks reach the presenter's view and context through the static accessors at the end.
 */
package com.cynefen.up.settings;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.R;
import com.cynefen.up.data.entity.DownloadStatus;
import com.cynefen.up.data.entity.UpdateInfo;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.FileDownloadService;
import com.cynefen.up.data.source.UpdateService;
import com.cynefen.up.data.source.remote.HttpResponseThrowableHelperKt;
import com.cynefen.up.message.ToastView;
import com.cynefen.up.settings.SettingsContract.SettingsPresenter;
import com.cynefen.up.settings.SettingsContract.SettingsView;
import com.cynefen.up.util2.SystemUtils;
import com.cynefen.up.rx.RxExtensionsKt;

import java.io.File;

import rx.functions.Action1;

/**
 * 设置
 */
public final class DefaultSettingsPresenter implements SettingsPresenter {

    /**
     * The six collaborators are set once in the constructor and never replaced. The view receives
     * results and errors from all three streams.
     */
    private final SettingsView view;
    private final Context context;
    private final AccountService accountService;
    private final UpdateService updateService;
    private final FileDownloadService fileDownloadService;
    private final LifecycleProvider lifecycleProvider;

    public DefaultSettingsPresenter(Context context, SettingsView view, AccountService accountService, UpdateService updateService, FileDownloadService fileDownloadService, LifecycleProvider lifecycleProvider) {
        this.context = context;
        this.view = view;
        this.accountService = accountService;
        this.updateService = updateService;
        this.fileDownloadService = fileDownloadService;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void checkUpdate() {
        // The toast-long flag is switched on for the length of the request and switched off first
        // in both callbacks, so neither outcome leaves it on.
        view.setToastLong(true);
        RxExtensionsKt.bindLifecycle(RxExtensionsKt.observeOnMainThread(RxExtensionsKt.subscribeOnIo(updateService.getUpdateInfo())), lifecycleProvider).subscribe(new Action1() {

            // An up-to-date result only shows a toast. Otherwise the view gets the download URL,
            // version code, description and whether the app may update.
            public final void onUpdateInfo(UpdateInfo info) {
                SettingsView view = getView(DefaultSettingsPresenter.this);
                view.setToastLong(false);
                if (info.isLatestVersion()) {
                    view = getView(DefaultSettingsPresenter.this);
                    String string = getContext(DefaultSettingsPresenter.this).getString(R.string.text_is_new_version);
                    ToastView.MessageHelper.toastMessage(view, string, false, 2, null);
                } else {
                    SettingsView updateView = getView(DefaultSettingsPresenter.this);
                    String absoluteUrl = info.getAbsoluteUrl();
                    // A newer version without an absolute URL throws a NullPointerException here,
                    // so no dialog is shown for it.
                    if (absoluteUrl == null) {
                        Intrinsics.throwNpe();
                    }

                    int versionCode = info.getVersionCode();
                    String description = info.getDescription();
                    // A missing description becomes empty text, so the dialog always gets a
                    // non-null string.
                    if (description == null) {
                        description = "";
                    }
                    updateView.showUpdateDialog(absoluteUrl, versionCode, description, info.getAllowAppUpdate());
                }
            }

            @Override
            public void call(Object o) {
                this.onUpdateInfo((UpdateInfo) o);
            }
        }, new Action1() {
            // The HTTP error helper turns the throwable into message text using the context, and
            // it is shown as a toast after the flag is cleared.
            public final void onError(Throwable throwable) {
                SettingsView view = getView(DefaultSettingsPresenter.this);
                view.setToastLong(false);
                view = getView(DefaultSettingsPresenter.this);
                ToastView.MessageHelper.toastMessage(view, (CharSequence) HttpResponseThrowableHelperKt.process(throwable, getContext(DefaultSettingsPresenter.this)), false, 2, null);
            }

            @Override
            public void call(Object o) {
                this.onError((Throwable) o);
            }
        });
    }

    @Override
    public void ignoreVersion(int versionCode) {
        // Passes the version code to the update service; the presenter itself keeps no record of
        // it.
        updateService.ignoreVersion(versionCode);
    }

    @Override
    public void downloadUpdate(String downloadUrl) {
        // URLUtil guesses the file name from the URL, so a path ending in update.apk yields
        // update.apk, placed in the app cache directory.
        String fileName = URLUtil.guessFileName(downloadUrl, null, null);
        File downloadDirectory = SystemUtils.INSTANCE.getCacheDirectory(context);
        // Final because the completion callback reads it to hand that same file to the installer.
        final Uri downloadTo = Uri.fromFile(new File(downloadDirectory, fileName));
        // Unlike checkUpdate and logout, this stream is not wrapped with the IO and main-thread
        // helpers, so its callbacks run on whatever thread the download stream emits on.
        RxExtensionsKt.bindLifecycle(fileDownloadService.download(downloadUrl, downloadTo), lifecycleProvider).subscribe(new Action1() {
            public final void onDownloadStatus(DownloadStatus downloadStatus) {
                SettingsView view;
                String status = downloadStatus.getStatus();
                // Only two status strings are handled; a null status or any other value is
                // ignored. For example, STATUS_PROGRESS with 512 of 2048 bytes calls
                // showDownloadProgress(512, 2048).
                if (status != null) {
                    switch (status) {
                        case "STATUS_COMPLETED":
                            view = getView(DefaultSettingsPresenter.this);
                            // On completion the view is first told via showDownloadStarted and
                            // then given the file URI to install.
                            view.showDownloadStarted();
                            view = getView(DefaultSettingsPresenter.this);
                            view.installApk(downloadTo);
                            break;
                        case "STATUS_PROGRESS":
                            view = getView(DefaultSettingsPresenter.this);
                            view.showDownloadProgress(downloadStatus.getSoFarBytes(), downloadStatus.getTotalBytes());
                            break;
                    }
                }
            }

            @Override
            public void call(Object o) {
                this.onDownloadStatus((DownloadStatus) o);
            }
        }, new Action1() {
            public final void onError(Throwable throwable) {
                SettingsView view = getView(DefaultSettingsPresenter.this);
                // On failure the view also gets showDownloadStarted, as on completion, followed by
                // the error text as a toast.
                view.showDownloadStarted();
                view = getView(DefaultSettingsPresenter.this);
                ToastView.MessageHelper.toastMessage(view, (CharSequence) HttpResponseThrowableHelperKt.process(throwable, getContext(DefaultSettingsPresenter.this)), false, 2, null);
            }

            @Override
            public void call(Object o) {
                this.onError((Throwable) o);
            }
        });
    }

    @Override
    public void openAccountPage() {
        view.showAccountPage();
    }

    @Override
    public void showUserIdPage() {
        // The user id is read from the account service on each call and not kept here.
        view.showUserId(accountService.getUid());
    }

    @Override
    public void dismissDownload() {
        view.dismissDownloadDialog();
    }

    @Override
    public void logout() {
        // Same toast-long bracketing as checkUpdate; the true argument is passed straight to the
        // account service's logout.
        view.setToastLong(true);
        RxExtensionsKt.bindLifecycle(RxExtensionsKt.observeOnMainThread(RxExtensionsKt.subscribeOnIo(accountService.logout(true))), lifecycleProvider).subscribe(new Action1() {
            public final void onLoggedOut(Unit unit) {
                SettingsView view = getView(DefaultSettingsPresenter.this);
                view.setToastLong(false);
                view = getView(DefaultSettingsPresenter.this);
                view.showLoggedOut();
            }

            @Override
            public void call(Object o) {
                this.onLoggedOut((Unit) o);
            }
        }, new Action1() {
            // A failed logout still ends in showLoggedOut after the error toast, so the view is
            // told it is logged out whether or not the call succeeded.
            public final void onError(Throwable throwable) {
                SettingsView view = getView(DefaultSettingsPresenter.this);
                view.setToastLong(false);
                view = getView(DefaultSettingsPresenter.this);
                ToastView.MessageHelper.toastMessage(view, (CharSequence) HttpResponseThrowableHelperKt.process(throwable, getContext(DefaultSettingsPresenter.this)), false, 2, null);
                view = getView(DefaultSettingsPresenter.this);
                view.showLoggedOut();
            }

            @Override
            public void call(Object o) {
                this.onError((Throwable) o);
            }
        });
    }

    /**
     * Static accessors used by the anonymous callbacks to reach the view and context of the
     * presenter they belong to.
     */
    public static final SettingsView getView(DefaultSettingsPresenter presenter) {
        return presenter.view;
    }

    public static final Context getContext(DefaultSettingsPresenter presenter) {
        return presenter.context;
    }
}
