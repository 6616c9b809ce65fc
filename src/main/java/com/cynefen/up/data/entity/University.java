/*
 * Holds one university from a search and passes it between screens as a Parcel. The Parcel
 * constructor and writeToParcel must keep the same field order, because all three fields are
 * strings and swapped fields would be read back without any error.
 */
package com.cynefen.up.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A university found by search. name is the short name a form shows (JSON "name_for_form");
 * nameForSearch is the full name with its places, for search results (JSON "name_for_search").
 * Parcelled as id, name, nameForSearch.
 */
public final class University implements Parcelable {
    public static final Creator<University> CREATOR = new Creator<University>() {
        @Override
        public University createFromParcel(Parcel source) {
            return new University(source);
        }

        @Override
        public University[] newArray(int size) {
            return new University[size];
        }
    };
    private String id;
    /**
     * fastjson fills this field from the JSON key "name_for_form" and not from "name", so renaming
     * the field does not change which key is read.
     */
    @JSONField(name = "name_for_form")
    private String name;
    @JSONField(name = "name_for_search")
    private String nameForSearch;

    public University() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, name, nameForSearch.
     */
    public University(Parcel source) {
        this();
        this.id = source.readString();
        this.name = source.readString();
        this.nameForSearch = source.readString();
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

    public final String getNameForSearch() {
        return this.nameForSearch;
    }

    public final void setNameForSearch(String nameForSearch) {
        this.nameForSearch = nameForSearch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nameForSearch);
    }
}
