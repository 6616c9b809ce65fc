package com.cynefen.up.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a look-up search finds (a major, a region): its id, its name and the names of its parents as
 * one text (for example "中国 > 北京市"). Parcelled as id, name, parents.
 */
public abstract class SearchResult implements Parcelable {
    private String id;
    private String name;
    private String parents;

    protected SearchResult() {
    }

    protected SearchResult(Parcel source) {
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
