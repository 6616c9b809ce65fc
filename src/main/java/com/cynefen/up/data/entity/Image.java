package com.cynefen.up.data.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * An image and where it comes from: from is "qiniu" or "cynefen" (read url), "resource" (read
 * resId) or "localStorage" (read path; localStorageId is the media store id). Equal when every
 * property is equal, like a Kotlin data class.
 */
public final class Image implements Parcelable {
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        public Image createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "source");
            return new Image(parcel);
        }

        public Image[] newArray(int i) {
            return new Image[i];
        }
    };
    private String from;
    private String url;
    private String path;
    private int resId;
    private String localStorageId;

    public Image() {
        this(null, null, null, 0, null, 31, null);
    }

    public Image(String from, String url, String path, int resId, String localStorageId) {
        this.from = from;
        this.url = url;
        this.path = path;
        this.resId = resId;
        this.localStorageId = localStorageId;
    }

    /**
     * Kotlin's default-argument constructor: each set bit of mask takes that parameter's default
     * (null, or 0 for resId) in the order from, url, path, resId, localStorageId.
     */
    public Image(String from, String url, String path, int resId, String localStorageId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : from, (mask & 2) != 0 ? null : url, (mask & 4) != 0 ? null : path,
                (mask & 8) != 0 ? 0 : resId, (mask & 16) != 0 ? null : localStorageId);
    }

    public Image(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
    }

    /**
     * The url with Qiniu's imageView2 suffix asking for a centre crop of width x height pixels.
     * Null when there is no url.
     */
    public final Uri toQiniuResizedUri(int width, int height) {
        String url = this.url;
        if (url == null || StringsKt.isBlank(url)) {
            return null;
        }
        String separator = url.contains("?") ? "&" : "?";
        return Uri.parse(url + separator + "imageView2/1/w/" + width + "/h/" + height);
    }

    public final String getFrom() {
        return this.from;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final int getResId() {
        return this.resId;
    }

    public final void setResId(int resId) {
        this.resId = resId;
    }

    public final String getLocalStorageId() {
        return this.localStorageId;
    }

    public final void setLocalStorageId(String localStorageId) {
        this.localStorageId = localStorageId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Order: from, url, path, resId, localStorageId, as the Parcel constructor reads them.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.from);
        parcel.writeString(this.url);
        parcel.writeString(this.path);
        parcel.writeInt(this.resId);
        parcel.writeString(this.localStorageId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Image)) {
            return false;
        }
        Image image = (Image) other;
        return Intrinsics.areEqual(this.from, image.from) && Intrinsics.areEqual(this.url, image.url)
                && Intrinsics.areEqual(this.path, image.path) && this.resId == image.resId
                && Intrinsics.areEqual(this.localStorageId, image.localStorageId);
    }

    public int hashCode() {
        int result = this.from != null ? this.from.hashCode() : 0;
        result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
        result = result * 31 + (this.path != null ? this.path.hashCode() : 0);
        result = result * 31 + this.resId;
        return result * 31 + (this.localStorageId != null ? this.localStorageId.hashCode() : 0);
    }

    public String toString() {
        return "Image(from=" + this.from + ", url=" + this.url + ", path=" + this.path + ", resId=" + this.resId
                + ", localStorageId=" + this.localStorageId + ")";
    }
}
