/*
 * Represents a job record bound from JSON by fastjson and passed between Android components as a
 * Parcelable. writeToParcel writes nine fields in a fixed sequence. The Parcel constructor,
 * reached through CREATOR, reads them in that same sequence, so a new field must go into both at
 * the same position. forms defaults to an empty list, and the setter and all three field-assigning
 * constructors reject null.
 */
package com.cynefen.up.data.entity.job;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.alibaba.fastjson.annotation.JSONField;
import com.cynefen.up.data.entity.form.DisplayForm;

import java.util.ArrayList;
import java.util.List;

public final class Job implements Parcelable {
    public static final Companion Companion = new Companion(null);
    /**
     * createFromParcel hands the parcel to Job(Parcel). newArray returns an array of the given
     * length with every element null.
     */
    public static final Creator<Job> CREATOR = new Creator<Job>() {
        public Job createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "source");
            return new Job(parcel);
        }

        public Job[] newArray(int i) {
            return new Job[i];
        }
    };
    private boolean applied;
    private boolean blocked;
    /**
     * Bound to the JSON key content_url.
     */
    @JSONField(name = "content_url")
    private String contentUrl;
    private String description;
    private boolean favorite;
    /**
     * Empty by default, so a freshly constructed Job parcels a zero-length list instead of null.
     */
    private List<DisplayForm> forms = new ArrayList(0);
    private String id;
    private String status;
    /**
     * fastjson reads and writes this field under the JSON key name, while Java code reaches it as
     * title.
     */
    @JSONField(name = "name")
    private String title;

    /**
     * Companion carries no state or behaviour. Its public constructor just calls the private one
     * and ignores the marker.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public Job() {
    }

    public int describeContents() {
        return 0;
    }

    public final boolean getApplied() {
        return this.applied;
    }

    public final boolean getBlocked() {
        return this.blocked;
    }

    public final String getContentUrl() {
        return this.contentUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean getFavorite() {
        return this.favorite;
    }

    public final List<DisplayForm> getForms() {
        return this.forms;
    }

    public final String getId() {
        return this.id;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setApplied(boolean applied) {
        this.applied = applied;
    }

    public final void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public final void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public final void setForms(List<DisplayForm> forms) {
        Intrinsics.checkParameterIsNotNull(forms, "<set-?>");
        this.forms = forms;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * The sequence is id, title, forms, blocked, description, status, applied, favorite,
     * contentUrl, and Job(Parcel) must read exactly this sequence. The three booleans go out as
     * single bytes, 1 or 0. With a null parcel every write is skipped. The flags argument is not
     * used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            parcel.writeString(this.id);
        }
        if (parcel != null) {
            parcel.writeString(this.title);
        }
        if (parcel != null) {
            parcel.writeTypedList(this.forms);
        }
        if (parcel != null) {
            parcel.writeByte(this.blocked ? (byte) 1 : (byte) 0);
        }
        if (parcel != null) {
            parcel.writeString(this.description);
        }
        if (parcel != null) {
            parcel.writeString(this.status);
        }
        if (parcel != null) {
            parcel.writeByte(this.applied ? (byte) 1 : (byte) 0);
        }
        if (parcel != null) {
            parcel.writeByte(this.favorite ? (byte) 1 : (byte) 0);
        }
        if (parcel != null) {
            parcel.writeString(this.contentUrl);
        }
    }

    /**
     * Assigns all nine fields directly. A null forms list throws before any assignment.
     */
    public Job(String id, String title, List<DisplayForm> forms, boolean blocked, String description, String status, boolean applied, boolean favorite, String contentUrl) {
        Intrinsics.checkParameterIsNotNull(forms, "forms");
        this.id = id;
        this.title = title;
        this.forms = forms;
        this.blocked = blocked;
        this.description = description;
        this.status = status;
        this.applied = applied;
        this.favorite = favorite;
        this.contentUrl = contentUrl;
    }

    /**
     * Any mismatch with writeToParcel shifts every later read. For example, reading status before
     * description would swap those two strings with no error.
     */
    public Job(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "source");
        boolean isFavorite = true;
        this.id = parcel.readString();
        this.title = parcel.readString();
        List list = parcel.createTypedArrayList(DisplayForm.CREATOR);
        // Throws if the parcel held a null list, so forms is non-null once this constructor
        // finishes.
        Intrinsics.checkExpressionValueIsNotNull(list, "source.createTypedArrayList(DisplayForm.CREATOR)");
        this.forms = list;
        // Each boolean is true for any non-zero byte. blocked and applied compare inline, while
        // favorite starts true and is cleared when its byte is 0, which gives the same result.
        this.blocked = parcel.readByte() != (byte) 0;
        this.description = parcel.readString();
        this.status = parcel.readString();
        this.applied = parcel.readByte() != (byte) 0;
        if (parcel.readByte() == (byte) 0) {
            isFavorite = false;
        }
        this.favorite = isFavorite;
        // contentUrl is read last because writeToParcel writes it last.
        this.contentUrl = parcel.readString();
    }
}
