/*
 * Holds a label and a list of strings and carries them across an Android Parcel. writeToParcel
 * writes the label and then the list, and the Parcel constructor reads them back in that same
 * order through CREATOR, so the two must change together. The list starts as an empty ArrayList
 * and its setter rejects null, while the label may stay null.
 */
package com.cynefen.up.data.entity.form;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DisplayField implements Parcelable {


    private String label;
    private List<String> contents;
    public static final DisplayField.Companion Companion = new DisplayField.Companion((DefaultConstructorMarker)null);
    /**
     * DisplayForm and other Parcel readers use this to rebuild an instance; a null source throws
     * before anything is read.
     */
    public static final Creator<DisplayField> CREATOR = new Creator<DisplayField>() {
        @Override
        public DisplayField createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new DisplayField(source);
        }

        @Override
        public DisplayField[] newArray(int size) {
            return new DisplayField[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The label must be written before the list, to match the read order in the Parcel
        // constructor.
        if (dest != null) {
            dest.writeString(this.label);
        }
        if (dest != null) {
            dest.writeStringList(this.contents);
        }
    }

    public DisplayField() {
        this.contents = (List) (new ArrayList());
    }

    public DisplayField(Parcel source) {
        String tmpLabel;
        List tmpGuids;
        this.contents = (List) (new ArrayList());
        Intrinsics.checkParameterIsNotNull(source, "source");
        tmpLabel = source.readString();
        // createStringArrayList returns null for a list written as null; the check that follows
        // then throws instead of storing null.
        tmpGuids = source.createStringArrayList();
        Intrinsics.checkExpressionValueIsNotNull(tmpGuids, "source.createStringArrayList()");
        this.label = tmpLabel;
        this.contents = tmpGuids;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final List<String> getContents() {
        return this.contents;
    }

    public final void setContents(List<String> contents) {
        Intrinsics.checkParameterIsNotNull(contents, "<set-?>");
        this.contents = contents;
    }

    /**
     * The list is stored as given, not copied, so later changes made by the caller show through
     * getContents.
     */
    public DisplayField(String label, List<String> contents) {
        this.contents = (List) (new ArrayList());
        this.label = label;
        this.contents = contents;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
