/*
 * Declares, without behaviour, the two sides of an image upload screen. The view shows or clears
 * an image, its name, path and URL, and a picker, camera, gallery, progress and upload errors. The
 * presenter is called to attach, pick, remove, photograph and upload.
 */
package com.cynefen.up.image;

import com.cynefen.up.data.entity.Image;
import com.cynefen.up.message.ToastView;
import com.cynefen.up.ui.fragment.FragmentLifecycle;

public interface ImageContract {

    public interface ImageUploadView extends ToastView {
        void clearImage();

        void finishUpload();

        void hideProgress();

        void hidePicker();

        void setUploading(boolean uploading);

        void showCamera();

        void showGallery();

        void showImage(Image image);

        void showName(String name);

        void showPath(String path);

        void showPicker();

        void showProgress();

        void showUploadError(String error);

        void showUrl(String url);
    }

    /**
     * Besides these actions, it also receives the fragment lifecycle callbacks.
     */
    public interface Presenter extends FragmentLifecycle {
        void attachView();

        void chooseFromGallery();

        void detachView();

        void pickImage();

        void removeImage();

        void takePhoto();

        void uploadImage();
    }
}
