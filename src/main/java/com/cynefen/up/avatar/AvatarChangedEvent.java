/*
 * Immutable event carrying the chosen avatar Image, posted on the EventBus when the avatar screen
 * finishes. Equality and hash depend on the image alone.
 */
package com.cynefen.up.avatar;

import kotlin.jvm.internal.Intrinsics;

import com.cynefen.up.data.entity.Image;

public final class AvatarChangedEvent {
    private final Image image;

    public final Image getImage() {
        return this.image;
    }

    public AvatarChangedEvent(Image image) {
        // A null image throws here, so getImage never returns null.
        Intrinsics.checkParameterIsNotNull(image, "image");
        this.image = image;
    }

    /**
     * Two events are equal when they are the same object or when their images are equal by the
     * image's own equals.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AvatarChangedEvent) {
                AvatarChangedEvent avatarChangedEvent = (AvatarChangedEvent) obj;
                if (Intrinsics.areEqual(this.image, avatarChangedEvent.image)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Image image2 = this.image;
        return image2 != null ? image2.hashCode() : 0;
    }

    public String toString() {
        return "AvatarChangedEvent(image=" + this.image + ")";
    }
}
