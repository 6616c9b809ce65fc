/*
 * Groups an id, a name and a list of DisplayField entries into one object that can be sent across
 * an Android Parcel. writeToParcel writes the id, then the name, then the fields as a typed list,
 * each entry written by its own writeToParcel. The Parcel constructor reads in the same order and
 * rebuilds each entry with DisplayField.CREATOR. A change to either order has to be made in the
 * other. The fields list starts empty and its setter refuses null.
 */
package com.cynefen.up.data.entity.form;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DisplayForm implements Parcelable {


    private String id;
    private String name;
    private List<DisplayField> fields;
    public static final DisplayForm.Companion Companion = new DisplayForm.Companion((DefaultConstructorMarker)null);
    public static final Creator<DisplayForm> CREATOR = new Creator<DisplayForm>() {
        @Override
        public DisplayForm createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new DisplayForm(source);
        }

        @Override
        public DisplayForm[] newArray(int size) {
            return new DisplayForm[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            dest.writeString(this.id);
        }
        if (dest != null) {
            dest.writeString(this.name);
        }
        if (dest != null) {
            // writeTypedList writes a count and then each element's own parcel data, which is the
            // layout that createTypedArrayList in the Parcel constructor expects.
            dest.writeTypedList(this.fields);
        }
    }

    public DisplayForm() {
        this.fields = (List) (new ArrayList());
    }

    public DisplayForm(Parcel source) {
        String tmpId;
        String tmpName;
        List tmpFields;
        this.fields = (List) (new ArrayList());
        Intrinsics.checkParameterIsNotNull(source, "source");
        tmpId = source.readString();
        tmpName = source.readString();
        // Each element is rebuilt through DisplayField.CREATOR; reading the two strings first
        // keeps the stream aligned with writeToParcel.
        tmpFields = source.createTypedArrayList(DisplayField.CREATOR);
        Intrinsics.checkExpressionValueIsNotNull(tmpFields, "source.createTypedArrayList(DisplayField.CREATOR)");
        this.id = tmpId;
        this.name = tmpName;
        this.fields = tmpFields;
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

    public final List<DisplayField> getFields() {
        return this.fields;
    }

    public final void setFields(List<DisplayField> fields) {
        Intrinsics.checkParameterIsNotNull(fields, "<set-?>");
        this.fields = fields;
    }

    /**
     * The given list replaces the default one at once and is kept by reference; this constructor
     * does not check it, so passing null leaves fields null.
     */
    public DisplayForm(String id, String name, List<DisplayField> fields) {
        this.fields = (List) (new ArrayList());
        this.id = id;
        this.name = name;
        this.fields = fields;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
