/*
 * Represents a company record that arrives from JSON through fastjson and moves between Android
 * components as a Parcelable. writeToParcel writes seven fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must change
 * together. The forms list defaults to empty, and the setter and both field-taking constructors
 * reject a null list.
 */
package com.cynefen.up.data.entity.job;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.alibaba.fastjson.annotation.JSONField;
import com.cynefen.up.data.entity.Image;
import com.cynefen.up.data.entity.form.DisplayForm;

import java.util.ArrayList;
import java.util.List;

public final class Company implements Parcelable {
    public static final Companion Companion = new Companion(null);
    /**
     * The platform rebuilds instances through CREATOR: createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<Company> CREATOR = new Creator<Company>() {
        public Company createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "source");
            return new Company(parcel);
        }

        public Company[] newArray(int i) {
            return new Company[i];
        }
    };
    /**
     * Starts empty rather than null, so a Company made with the no-argument constructor can still
     * be parcelled, and writeTypedList then writes a zero count.
     */
    private List<DisplayForm> forms = new ArrayList(0);
    private String id;
    /**
     * fastjson maps the JSON key invited_count here. An absent key leaves the int at 0.
     */
    @JSONField(name = "invited_count")
    private int invitedCount;
    private Image logo;
    private String name;
    private boolean blocked;
    private int views;

    /**
     * Companion holds no state or methods. Its public constructor only forwards to the private one
     * and ignores the marker argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public Company() {
    }

    public int describeContents() {
        return 0;
    }

    public final boolean getBlocked() {
        return this.blocked;
    }

    public final List<DisplayForm> getForms() {
        return this.forms;
    }

    public final String getId() {
        return this.id;
    }

    public final int getInvitedCount() {
        return this.invitedCount;
    }

    public final Image getLogo() {
        return this.logo;
    }

    public final String getName() {
        return this.name;
    }

    public final int getViews() {
        return this.views;
    }

    public final void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public final void setForms(List<DisplayForm> forms) {
        Intrinsics.checkParameterIsNotNull(forms, "<set-?>");
        this.forms = forms;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setInvitedCount(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public final void setLogo(Image logo) {
        this.logo = logo;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setViews(int views) {
        this.views = views;
    }

    /**
     * The write order is id, name, logo, forms, blocked, views, invitedCount, matching the reads
     * in Company(Parcel). A null parcel makes every step skip, so nothing is written. The flags
     * argument is not used, and logo is written with flags 0.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            parcel.writeString(this.id);
        }
        if (parcel != null) {
            parcel.writeString(this.name);
        }
        if (parcel != null) {
            parcel.writeParcelable(this.logo, 0);
        }
        if (parcel != null) {
            parcel.writeTypedList(this.forms);
        }
        if (parcel != null) {
            // blocked goes out as one byte, 1 for true and 0 for false. The reader treats any
            // non-zero byte as true.
            parcel.writeByte(this.blocked ? (byte) 1 : (byte) 0);
        }
        if (parcel != null) {
            parcel.writeInt(this.views);
        }
        if (parcel != null) {
            parcel.writeInt(this.invitedCount);
        }
    }

    /**
     * Takes every field at once. forms must be non-null, or the intrinsic check throws before any
     * field is assigned.
     */
    public Company(String id, String name, Image logo, List<DisplayForm> forms, boolean blocked, int views, int invitedCount) {
        Intrinsics.checkParameterIsNotNull(forms, "forms");
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.forms = forms;
        this.blocked = blocked;
        this.views = views;
        this.invitedCount = invitedCount;
    }

    /**
     * Reads must follow the write order exactly. Swapping views and invitedCount, both ints, would
     * silently exchange their values rather than fail.
     */
    public Company(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "source");
        boolean isBlocked = true;
        this.id = parcel.readString();
        this.name = parcel.readString();
        // Loads the logo with Image's class loader. A logo written as null comes back null.
        this.logo = (Image) parcel.readParcelable(Image.class.getClassLoader());
        List list = parcel.createTypedArrayList(DisplayForm.CREATOR);
        // createTypedArrayList gives null when the parcel holds a null list, and this check then
        // throws, which keeps forms non-null.
        Intrinsics.checkExpressionValueIsNotNull(list, "source.createTypedArrayList(DisplayForm.CREATOR)");
        this.forms = list;
        // isBlocked starts true and is cleared only for a zero byte, so 1 or any other non-zero
        // byte reads as blocked.
        if (parcel.readByte() == (byte) 0) {
            isBlocked = false;
        }
        this.blocked = isBlocked;
        this.views = parcel.readInt();
        this.invitedCount = parcel.readInt();
    }
}
