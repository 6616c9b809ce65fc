package com.cynefen.up.data.entity;

/**
 * The splash screen ad: its image and the time (milliseconds since the epoch) after which it is
 * no longer shown; a null or non-positive expireDate never expires. Cached as JSON between
 * launches.
 */
public final class SplashScreenAd {
    private Image image;
    private Long expireDate;

    public final Image getImage() {
        return this.image;
    }

    public final void setImage(Image image) {
        this.image = image;
    }

    public final Long getExpireDate() {
        return this.expireDate;
    }

    public final void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }
}
