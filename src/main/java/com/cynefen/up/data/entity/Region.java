package com.cynefen.up.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A region found by search: its id, its name and the names of its parents as one text (for example
 * "中国 > 北京市"). Parcelled as id, name, parents.
 */
public final class Region implements Parcelable {
    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel source) {
            return new Region(source);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
    private String id;
    private String name;
    private String parents;

    public Region() {
    }

    public Region(Parcel source) {
        this();
        this.id = source.readString();
        this.name = source.readString();
        this.parents = source.readString();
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

    public final String getParents() {
        return this.parents;
    }

    public final void setParents(String parents) {
        this.parents = parents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.parents);
    }
}
