package com.cynefen.up.data.entity.form;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * One filled-in copy of a form: its title and hint as the list shows them, and its fields when
 * loaded for editing. A new, unsaved instance has a null id. The parcel holds id, title and hint
 * only; fields are not parcelled.
 */
public final class FormInstance implements Parcelable {
    public static final Creator<FormInstance> CREATOR = new Creator<FormInstance>() {
        public FormInstance createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "source");
            return new FormInstance(parcel);
        }

        public FormInstance[] newArray(int i) {
            return new FormInstance[i];
        }
    };
    private String id;
    private String title;
    private String hint;
    /**
     * Starts empty. The setter rejects a null list.
     */
    private List<Field> fields = new ArrayList(0);

    public FormInstance() {
    }

    public FormInstance(Parcel parcel) {
        this();
        this.id = parcel.readString();
        this.title = parcel.readString();
        this.hint = parcel.readString();
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getHint() {
        return this.hint;
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    public final List<Field> getFields() {
        return this.fields;
    }

    public final void setFields(List<Field> fields) {
        Intrinsics.checkParameterIsNotNull(fields, "<set-?>");
        this.fields = fields;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.hint);
    }
}
