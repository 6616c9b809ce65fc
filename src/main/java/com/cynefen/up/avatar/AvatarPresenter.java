/*
 * Presenter for the avatar screen: start fetches the current avatar and shows it, the edit menu
 * opens the image picker, and a picked image is sent to the view for cropping into a fresh cache
 * file. When cropping finishes, the cropped file is uploaded, the returned upload key is passed to
 * modifyAvatar, and the view is handed the local cropped image before finishing. The cropped-file
 * URI is the only state shared between these steps. Every request turns the view's indicator on
 * with setToastLong(true) and off again on success or error.
 */
package com.cynefen.up.avatar;

import android.content.Context;
import android.net.Uri;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.data.entity.Image;
import com.cynefen.up.data.response.BaseResponse;
import com.cynefen.up.data.source.AvatarService;
import com.cynefen.up.data.source.FileUploadService;
import com.cynefen.up.data.source.UploadResult;
import com.cynefen.up.data.source.remote.HttpResponseThrowableHelperKt;
import com.cynefen.up.message.ToastView;
import com.cynefen.up.util2.SystemUtils;
import com.cynefen.up.util.UUIDGenerator;
import com.cynefen.up.rx.RxExtensionsKt;

import java.io.File;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public final class AvatarPresenter implements AvatarContract.AvatarPresenter {

    /**
     * Target of the crop, set by onImageSelected and read by onCropResult and its success
     * callback; stays null until an image has been picked.
     */
    private Uri avatarCroppedImageFileUri;
    private final Context context;
    private final AvatarContract.AvatarView view;
    private final AvatarService avatarService;
    private final FileUploadService fileUploadService;
    private final LifecycleProvider lifeCycleProvider;

    /**
     * Dependencies arrive from the presenter factory in AvatarModule.
     */
    public AvatarPresenter(Context context, AvatarContract.AvatarView view, AvatarService avatarService,
            FileUploadService fileUploadService, LifecycleProvider lifeCycleProvider) {
        this.context = context;
        this.view = view;
        this.avatarService = avatarService;
        this.fileUploadService = fileUploadService;
        this.lifeCycleProvider = lifeCycleProvider;
    }

    @Override
    public void onEditMenuSelected() {
        view.showImagePicker();
    }

    @Override
    public void onImageSelected(Image image) {
        Uri input = Uri.fromFile(new File(image.getPath()));
        // A random UUID name in the cache directory gives each crop its own file, e.g.
        // "<uuid>.jpeg", so a new pick never overwrites an earlier one.
        avatarCroppedImageFileUri = Uri.fromFile(new File(SystemUtils.INSTANCE.getCacheDirectory(context),
                UUIDGenerator.INSTANCE.generateNextRandomUUID() + ".jpeg"));
        Uri croppedUri = avatarCroppedImageFileUri;
        if (croppedUri == null) {
            throw new NullPointerException();
        }
        view.cropImage(input, croppedUri);
    }

    @Override
    public void onCropResult() {
        Uri file = avatarCroppedImageFileUri;
        // If no image was picked first, the URI is null and nothing happens, not even the
        // indicator.
        if (file != null) {
            view.setToastLong(true);
            // The upload runs on the IO scheduler with results observed on the main thread, bound
            // to the screen's lifecycle provider; the modify call is chained only after it emits.
            RxExtensionsKt.bindLifecycle(RxExtensionsKt.observeOnMainThread(RxExtensionsKt.subscribeOnIo(
                    fileUploadService.uploadAvatar(new File(file.getPath())))), lifeCycleProvider)
                    .flatMap((Func1) new Func1<UploadResult, Observable>() {
                        @Override
                        public Observable call(UploadResult result) {
                            Observable next;
                            // Only a successful upload triggers modifyAvatar, keyed by the upload
                            // key the upload returned.
                            if (result.getSuccess()) {
                                next = RxExtensionsKt.bindLifecycle(RxExtensionsKt.observeOnMainThread(
                                        RxExtensionsKt.subscribeOnIo(avatarService.modifyAvatar(result.getUploadKey()))),
                                        lifeCycleProvider);
                            } else {
                                // A failed upload becomes an error carrying the upload's message,
                                // so it reaches the same error handler as network failures.
                                next = Observable.error(new RuntimeException(result.getError()));
                            }
                            return next;
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse response) {
                            // The view gets an Image with source "localStorage" and the cropped
                            // file's path, so it receives the local file just uploaded.
                            view.setToastLong(false);
                            Uri uri = avatarCroppedImageFileUri;
                            if (uri == null) {
                                throw new NullPointerException();
                            }
                            String path = uri.getPath();
                            // Image(source, ..., path, ...) with the remaining arguments left at their defaults
                            view.postAvatarChangedAndFinish(new Image("localStorage", null, path, 0, null, 26, null));
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Failures from either the upload or modifyAvatar end here; the shown
                            // text comes from HttpResponseThrowableHelper's process.
                            view.setToastLong(false);
                            ToastView.MessageHelper.toastMessage(view,
                                    (CharSequence) HttpResponseThrowableHelperKt.process(throwable, context), false, 2, null);
                        }
                    });
        }
    }

    @Override
    public void start() {
        // Loads the current avatar with the same scheduling and lifecycle binding as the upload
        // chain.
        view.setToastLong(true);
        RxExtensionsKt.bindLifecycle(RxExtensionsKt.observeOnMainThread(RxExtensionsKt.subscribeOnIo(
                avatarService.getAvatar())), lifeCycleProvider)
                .subscribe(new Action1<Image>() {
                    @Override
                    public void call(Image image) {
                        view.setToastLong(false);
                        view.showAvatar(image);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.setToastLong(false);
                        ToastView.MessageHelper.toastMessage(view,
                                (CharSequence) HttpResponseThrowableHelperKt.process(throwable, context), false, 2, null);
                    }
                });
    }

    /**
     * pause and stop do no work; the subscriptions created above are not kept by the presenter.
     */
    @Override
    public void pause() {}

    @Override
    public void stop() {}
}
