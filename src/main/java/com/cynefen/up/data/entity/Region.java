/*
 * Adds no fields to SearchResult, so a Region parcels as id, name and parents through the
 * superclass.
 */
package com.cynefen.up.data.entity;

import android.os.Parcel;

/**
 * A region found by search (see SearchResult).
 */
public final class Region extends SearchResult {
    /**
     * Lets Android rebuild a Region read from a Parcel or Bundle.
     */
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

    public Region() {
    }

    public Region(Parcel source) {
        super(source);
    }
}
