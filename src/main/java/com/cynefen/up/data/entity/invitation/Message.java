package com.cynefen.up.data.entity.invitation;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One message of an invitation's thread. isSender is true for a message from the company side.
 * rawText (the text as typed) and state (sending or failed) are kept on the device only.
 */
public final class Message {
    private String id;
    @JSONField(name = "is_sender")
    private boolean isSender;
    private String type;
    private String text;
    private String at;
    private String rawText;
    private long state;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    @JSONField(name = "is_sender")
    public final boolean isSender() {
        return this.isSender;
    }

    @JSONField(name = "is_sender")
    public final void setSender(boolean isSender) {
        this.isSender = isSender;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getAt() {
        return this.at;
    }

    public final void setAt(String at) {
        this.at = at;
    }

    public final String getRawText() {
        return this.rawText;
    }

    public final void setRawText(String rawText) {
        this.rawText = rawText;
    }

    public final long getState() {
        return this.state;
    }

    public final void setState(long state) {
        this.state = state;
    }
}
