/*
 * Defines the image-picking screen's contract: the view shows images, a selected count, buckets
 * and toast messages, while the presenter keeps the selection, switches buckets, loads photos and
 * can cancel.
 */
package com.cynefen.up.imagepick;

import com.cynefen.up.data.common.media.Bucket;
import com.cynefen.up.data.entity.Image;
import com.cynefen.up.message.ToastView;

import java.util.List;

public interface ImagePickContract {
    public interface ImagePickView extends ToastView {
        void showImages(List<Image> images);
        void showSelectedCount(int count);
        void showBuckets(List<Bucket> buckets);
    }
    public interface ImagePickPresenter {
        List<Image> getSelectedImages();
        void selectBucket(Bucket bucket);
        void selectImage(Image image, boolean select);
        void loadPhotos(boolean bucket);
        void cancel();

        // applies the default argument (false) of loadPhotos
        final class DefaultImpls {
            /**
             * Bit 0 of mask set means the caller left out bucket, so false is passed; a non-null
             * handler throws.
             */
            public static void loadPhotos$default(ImagePickPresenter presenter, boolean bucket, int mask, Object handler) {
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadPhotos");
                }
                presenter.loadPhotos((mask & 1) != 0 ? false : bucket);
            }
        }
    }
}
