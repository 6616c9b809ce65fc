/*
 * Drives an image and header screen from the response of myService.getMyHeader(). start registers
 * the presenter on the default EventBus and fetches the header, stop unregisters it, and
 * uploadImage fetches again. The fetch runs on an IO thread, is observed on the main thread and is
 * bound to the lifecycle provider, so results reach the view on the main thread. Each successful
 * response pushes an image, two texts and two hints into the view, and a failure toasts a message
 * built from the error. AvatarChangedEvent posts on the bus replace the shown image.
 */
package com.cynefen.up.image;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.avatar.AvatarChangedEvent;
import com.cynefen.up.data.response.MyHeaderResponse;
import com.cynefen.up.data.source.MyService;
import com.cynefen.up.data.source.remote.HttpResponseThrowableHelperKt;
import com.cynefen.up.rx.RxExtensionsKt;
import com.cynefen.up.message.ToastView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public final class ImagePresenterImpl implements ImageContract.Presenter {
    private final Context context;
    private final ImageContract.ImageUploadView view;
    private final MyService myService;
    /**
     * Set by the first response that asks for header highlighting and never cleared in this class,
     * so showCamera runs at most once per presenter instance.
     */
    private boolean uploading;
    private final LifecycleProvider lifeCycleProvider;

    public ImagePresenterImpl(Context context, ImageContract.ImageUploadView view, MyService myService, LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(myService, "myService");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        this.context = context;
        this.view = view;
        this.myService = myService;
        this.lifeCycleProvider = lifeCycleProvider;
    }

    @Override
    public void attachView() {
        view.finishUpload();
    }

    @Override
    public void detachView() {
        view.showProgress();
        view.showGallery();
    }

    @Override
    public void pickImage() {
        view.hideProgress();
    }

    @Override
    public void start() {
        // Must be paired with stop; between the two calls the bus delivers AvatarChangedEvent to
        // onEvent.
        EventBus.getDefault().register(this);
        loadMyHeader();
    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void takePhoto() {
        view.clearImage();
    }

    @Override
    public void chooseFromGallery() {
        view.showPicker();
    }

    @Override
    public void removeImage() {
        view.hidePicker();
    }

    /**
     * MAIN thread mode makes the bus call this on the main thread, so it may touch the view
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(AvatarChangedEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        view.showImage(event.getImage());
    }

    @Override
    public void uploadImage() {
        loadMyHeader();
    }

    private final void loadMyHeader() {
        // Work is subscribed on IO, observed on the main thread, then bound to lifeCycleProvider,
        // which ties the callbacks to that provider's lifecycle.
        RxExtensionsKt.bindLifecycle(RxExtensionsKt.observeOnMainThread(RxExtensionsKt.subscribeOnIo(myService.getMyHeader())), lifeCycleProvider).subscribe(new Action1<MyHeaderResponse>() {
            @Override
            public void call(final MyHeaderResponse myHeaderResponse) {
                view.setUploading(false);
                view.showImage(myHeaderResponse.getImage());
                ImageContract.ImageUploadView targetView = view;
                String text = myHeaderResponse.getPrimary();
                // A null primary or secondary text becomes an empty string before it reaches the
                // view, while the two hints at the end are passed on unchanged.
                if (text == null) {
                    text = "";
                }

                targetView.showUploadError(text);
                targetView = view;
                text = myHeaderResponse.getSecondary();
                if (text == null) {
                    text = "";
                }

                targetView.showUrl(text);
                // only highlight the header once
                if (myHeaderResponse.getHighlightHeader() && !uploading) {
                    view.showCamera();
                    uploading = true;
                }

                view.showPath(myHeaderResponse.getHintForJobCategory());
                view.showName(myHeaderResponse.getHintForJobExpectation());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(final Throwable e) {
                // Both callbacks start with setUploading(false), so the view leaves its uploading
                // state whether the fetch succeeds or fails.
                view.setUploading(false);
                ToastView.MessageHelper.toastMessage(view, HttpResponseThrowableHelperKt.process(e, context), false, 2, (Object) null);
            }
        });
    }
}
