/*
 * Declares how the avatar screen's parts talk. The view shows, picks, crops and publishes an
 * avatar image. The presenter reacts to the edit menu, to image selection and to crop results.
 */
package com.cynefen.up.avatar;

import android.net.Uri;

import com.cynefen.up.data.entity.Image;
import com.cynefen.up.message.MessageView;
import com.cynefen.up.ui.base.PresenterLifecycle;

public interface AvatarContract {
    interface AvatarView extends MessageView {
        void cropImage(Uri input, Uri output);

        void showAvatar(Image image);

        void postAvatarChangedAndFinish(Image image);

        void showImagePicker();
    }

    interface AvatarPresenter extends PresenterLifecycle {
        void onCropResult();

        void onEditMenuSelected();

        void onImageSelected(Image image);
    }
}
