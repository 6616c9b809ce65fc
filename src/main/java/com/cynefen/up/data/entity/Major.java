/*
 * Adds no fields to SearchResult, so a Major parcels as id, name and parents through the
 * superclass.
 */
package com.cynefen.up.data.entity;

import android.os.Parcel;

/**
 * A major found by search (see SearchResult).
 */
public final class Major extends SearchResult {
    /**
     * Lets Android rebuild a Major read from a Parcel or Bundle.
     */
    public static final Creator<Major> CREATOR = new Creator<Major>() {
        @Override
        public Major createFromParcel(Parcel source) {
            return new Major(source);
        }

        @Override
        public Major[] newArray(int size) {
            return new Major[size];
        }
    };

    public Major() {
    }

    public Major(Parcel source) {
        super(source);
    }
}
