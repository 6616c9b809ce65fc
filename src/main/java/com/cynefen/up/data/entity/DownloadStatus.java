/*
 * Carries the state of one download: a status string, the library's download task, and the bytes
 * transferred so far and in total. The status is one of four string constants, and the source-only
 * Status annotation can mark values of that kind. The no-argument constructor goes through the
 * mask constructor, which resets every argument to its default.
 */
package com.cynefen.up.data.entity;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownloadStatus {

    public static final Companion Companion = new Companion();
    public static final String STATUS_PENDING = "STATUS_PENDING";
    public static final String STATUS_PROGRESS = "STATUS_PROGRESS";
    public static final String STATUS_PAUSED = "STATUS_PAUSED";
    public static final String STATUS_COMPLETED = "STATUS_COMPLETED";
    private String status;
    private BaseDownloadTask task;
    /**
     * Byte counts are int, so they range up to Integer.MAX_VALUE.
     */
    private int soFarBytes;
    private int totalBytes;

    public DownloadStatus() {
        // Mask 15 sets all four low bits, so every argument is replaced, giving a null status and
        // task and zero byte counts.
        this(null, null, 0, 0, 15, null);
    }

    public DownloadStatus(String status, BaseDownloadTask task, int soFarBytes, int totalBytes) {
        this.status = status;
        this.task = task;
        this.soFarBytes = soFarBytes;
        this.totalBytes = totalBytes;
    }

    public DownloadStatus(String status, BaseDownloadTask task, int soFarBytes, int totalBytes, int mask, DefaultConstructorMarker marker) {
        // Bit 1 resets status, bit 2 resets task, bit 4 resets soFarBytes and bit 8 resets
        // totalBytes; for example, mask 5 keeps task and totalBytes as passed.
        this((mask & 1) != 0 ? (String) null : status, (mask & 2) != 0 ? (BaseDownloadTask) null : task, (mask & 4) != 0 ? 0 : soFarBytes, (mask & 8) != 0 ? 0 : totalBytes);
    }

    public final int getSoFarBytes() {
        return this.soFarBytes;
    }

    public final String getStatus() {
        return this.status;
    }

    public final BaseDownloadTask getTask() {
        return this.task;
    }

    public final int getTotalBytes() {
        return this.totalBytes;
    }

    public final void setSoFarBytes(int soFarBytes) {
        this.soFarBytes = soFarBytes;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTask(BaseDownloadTask task) {
        this.task = task;
    }

    public final void setTotalBytes(int totalBytes) {
        this.totalBytes = totalBytes;
    }

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface Status {
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
