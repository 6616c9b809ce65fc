package com.cynefen.up.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree node of the skill list: each skill holds its child skills, parcelled recursively as id,
 * name, children.
 */
public final class Skill implements Parcelable {
    public static final Creator<Skill> CREATOR = new Creator<Skill>() {
        @Override
        public Skill createFromParcel(Parcel source) {
            return new Skill(source);
        }

        @Override
        public Skill[] newArray(int size) {
            return new Skill[size];
        }
    };
    private String id;
    private String name;
    /**
     * Never null: starts empty, and a null list from JSON or a setter is kept out.
     */
    private List<Skill> children = new ArrayList<>(0);

    public Skill() {
    }

    public Skill(Parcel source) {
        this();
        this.id = source.readString();
        this.name = source.readString();
        source.readTypedList(this.children, Skill.CREATOR);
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

    public final List<Skill> getChildren() {
        return this.children;
    }

    public final void setChildren(List<Skill> children) {
        this.children = children != null ? children : new ArrayList<Skill>(0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.children);
    }
}
