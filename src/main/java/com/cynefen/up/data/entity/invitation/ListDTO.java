package com.cynefen.up.data.entity.invitation;

import com.alibaba.fastjson.annotation.JSONField;
import com.cynefen.up.data.entity.Image;

import kotlin.jvm.internal.Intrinsics;

/**
 * One row of the invitation list. badge is the count of unread messages; refreshAt (milliseconds)
 * is the paging cursor. Equal when the ids are equal, which is how a refresh finds rows it already
 * shows and replaces them with their refreshed copies.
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
        // One invitation is one row: a refreshed copy (new subtitle, time, badge) replaces the old one.
        return Intrinsics.areEqual(this.id, dto.id);
    }

    public int hashCode() {
        return this.id != null ? this.id.hashCode() : 0;
    }

    public String toString() {
        return "ListDTO(id=" + this.id + ", image=" + this.image + ", title=" + this.title + ", subtitle=" + this.subtitle
                + ", at=" + this.at + ", badge=" + this.badge + ", refreshAt=" + this.refreshAt + ")";
    }
}
