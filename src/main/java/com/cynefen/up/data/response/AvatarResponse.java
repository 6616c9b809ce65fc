package com.cynefen.up.data.response;

import com.cynefen.up.data.entity.Image;

/**
 * Carries an uploaded or returned avatar Image alongside the base status fields. avatar is null
 * when absent.
 */
public final class AvatarResponse extends BaseResponse {
    private Image avatar;

    public final Image getAvatar() {
        return avatar;
    }

    public final void setAvatar(Image avatar) {
        this.avatar = avatar;
    }
}
