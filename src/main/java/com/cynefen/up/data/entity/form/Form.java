/*
 * Carries a form and its filled instances between screens as a Parcel, and tells whether the form
 * is blank from the integrity code alone.
 */
package com.cynefen.up.data.entity.form;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * A form of the user's profile or job requirements. hint is the server's summary of how far it is
 * filled; integrity is 1 (complete), 2 (partly filled) or 4 (blank). A multiple form holds several
 * instances. Parcelled as id, name, hint, multiple, integrity, instances.
 */
public final class Form implements Parcelable {
    /**
     * Only the blank code has a constant. Because isBlank compares against it alone, integrity 1
     * and integrity 2 both count as not blank.
     */
    public static final int INTEGRITY_BLANK = 4;
    public static final Creator<Form> CREATOR = new Creator<Form>() {
        public Form createFromParcel(Parcel parcel) {
            // Throws on a null parcel before anything is read.
            Intrinsics.checkParameterIsNotNull(parcel, "source");
            return new Form(parcel);
        }

        public Form[] newArray(int i) {
            return new Form[i];
        }
    };
    private String id;
    private String name;
    private String hint;
    private boolean multiple;
    /**
     * Is 0 when the value is never set, and isBlank treats 0 as not blank.
     */
    private int integrity;
    /**
     * Starts empty. The setter rejects a null list.
     */
    private List<FormInstance> instances = new ArrayList(0);

    public Form() {
    }

    /**
     * Reads the fields in writeToParcel's order. readTypedList fills the empty list made by the
     * field initialiser, so instances is not null after unparcelling.
     */
    public Form(Parcel parcel) {
        this();
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.hint = parcel.readString();
        // multiple travels as a byte, 1 or 0, because writeToParcel writes it with writeByte.
        this.multiple = parcel.readByte() != (byte) 0;
        this.integrity = parcel.readInt();
        parcel.readTypedList(this.instances, FormInstance.CREATOR);
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getHint() {
        return this.hint;
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    public final boolean getMultiple() {
        return this.multiple;
    }

    public final void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public final int getIntegrity() {
        return this.integrity;
    }

    public final void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public final List<FormInstance> getInstances() {
        return this.instances;
    }

    public final void setInstances(List<FormInstance> instances) {
        // Throws on null, so getInstances never returns null: the field starts with an empty list
        // and the Parcel constructor fills that same list.
        Intrinsics.checkParameterIsNotNull(instances, "<set-?>");
        this.instances = instances;
    }

    /**
     * Nothing filled in yet.
     */
    public final boolean isBlank() {
        // Integrity 4 gives true; 1, 2 or an unset 0 give false.
        return this.integrity == INTEGRITY_BLANK;
    }

    public final boolean isNotBlank() {
        return !this.isBlank();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.hint);
        parcel.writeByte(this.multiple ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.integrity);
        // Each instance is written by its own writeToParcel, and the Parcel constructor reads it
        // back through FormInstance.CREATOR.
        parcel.writeTypedList(this.instances);
    }
}
