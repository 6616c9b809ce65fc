package com.cynefen.up.data.entity.invitation;

import com.alibaba.fastjson.annotation.JSONField;
import com.cynefen.up.data.entity.Image;

import kotlin.jvm.internal.Intrinsics;

/**
 * One row of the invitation list. badge is the count of unread messages; refreshAt (milliseconds)
 * is the paging cursor. Equal when every property is equal, like a Kotlin data class, which is
 * how a refresh finds rows it already shows.
 */
public final class ListDTO {
    private String id;
    private Image image;
    private String title;
    private String subtitle;
    private String at;
    private int badge;
    @JSONField(name = "refresh_at")
    private Long refreshAt;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final Image getImage() {
        return this.image;
    }

    public final void setImage(Image image) {
        this.image = image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final String getAt() {
        return this.at;
    }

    public final void setAt(String at) {
        this.at = at;
    }

    public final int getBadge() {
        return this.badge;
    }

    public final void setBadge(int badge) {
        this.badge = badge;
    }

    public final Long getRefreshAt() {
        return this.refreshAt;
    }

    public final void setRefreshAt(Long refreshAt) {
        this.refreshAt = refreshAt;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListDTO)) {
            return false;
        }
        ListDTO dto = (ListDTO) other;
        return Intrinsics.areEqual(this.id, dto.id) && Intrinsics.areEqual(this.image, dto.image)
                && Intrinsics.areEqual(this.title, dto.title) && Intrinsics.areEqual(this.subtitle, dto.subtitle)
                && Intrinsics.areEqual(this.at, dto.at) && this.badge == dto.badge
                && Intrinsics.areEqual(this.refreshAt, dto.refreshAt);
    }

    public int hashCode() {
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (this.image != null ? this.image.hashCode() : 0);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.subtitle != null ? this.subtitle.hashCode() : 0);
        result = result * 31 + (this.at != null ? this.at.hashCode() : 0);
        result = result * 31 + this.badge;
        return result * 31 + (this.refreshAt != null ? this.refreshAt.hashCode() : 0);
    }

    public String toString() {
        return "ListDTO(id=" + this.id + ", image=" + this.image + ", title=" + this.title + ", subtitle=" + this.subtitle
                + ", at=" + this.at + ", badge=" + this.badge + ", refreshAt=" + this.refreshAt + ")";
    }
}
