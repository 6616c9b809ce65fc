/*
 * Holds one BlockJob record with the same shape as BlockCompany: id, title, subtitle and creation
 * time behind plain getters and setters.
 */
package com.cynefen.up.data.entity.job;

import com.alibaba.fastjson.annotation.JSONField;

public final class BlockJob {
    private String id;
    private String title;
    /**
     * Read from the JSON key created_at. It is left null, not zero, when the key is absent, so
     * callers comparing times must handle null.
     */
    @JSONField(name = "created_at")
    private Long createdAt;
    private String subtitle;

    public final Long getCreatedAt() {
        return createdAt;
    }

    public final String getId() {
        return id;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    public final void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
