/*
 * A tree node with an id, a name and child nodes that can be passed between Android components as
 * a Parcelable. writeToParcel writes the id, the name and then the children. The Parcel
 * constructor reads them back in that order, using CREATOR for each child, so the two must change
 * together.
 */
package com.cynefen.up.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class Certificate implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor and is also passed when reading the child
     * list.
     */
    public static final Creator<Certificate> CREATOR = new Creator<Certificate>() {
        @Override
        public Certificate createFromParcel(Parcel source) {
            return new Certificate(source);
        }

        @Override
        public Certificate[] newArray(int size) {
            return new Certificate[size];
        }
    };
    public static final Companion Companion = new Companion();
    private String id;
    private String name;
    /**
     * Starts as an empty list, so a node built with the no-argument constructor has non-null
     * children.
     */
    private List<Certificate> children = new ArrayList<>(0);

    public Certificate() {
    }

    public Certificate(Parcel source) {
        this();
        this.id = source.readString();
        this.name = source.readString();
        List<Certificate> children = source.createTypedArrayList(Certificate.CREATOR);
        this.children = children;
    }

    /**
     * The name comes before the id here, the reverse of the order used in the parcel.
     */
    public Certificate(String name, String id, List<Certificate> children) {
        this();
        this.name = name;
        this.id = id;
        this.children = children;
    }

    public final List<Certificate> getChildren() {
        return this.children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setChildren(List<Certificate> children) {
        this.children = children;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // Each child is written recursively through its own writeToParcel, so the whole subtree
        // goes into the parcel.
        dest.writeTypedList(this.children);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
