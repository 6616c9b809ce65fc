/*
 * Carries one invitation between the server reply and the screens. fastjson fills the fields, and
 * the three annotations map the snake_case keys onto their camel-case fields. The Parcelable half
 * lets the object travel in an Intent or a Bundle. writeToParcel and the Parcel constructor must
 * handle the same eight values in the same order, because a parcel has no keys. A new field goes
 * at the same place in both.
 */
package com.cynefen.up.data.entity.invitation;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import kotlin.jvm.internal.Intrinsics;

/**
 * An invitation from a company for a job. type "Interview" carries the interview time and
 * location; contentUrl, when set, is a page about the invitation. Parcelled as id, type, jobId,
 * companyId, time, location, contentUrl, accepted.
 */
public final class Invitation implements Parcelable {
    /**
     * The platform calls this to rebuild an Invitation from a parcel and to size arrays of them.
     */
    public static final Creator<Invitation> CREATOR = new Creator<Invitation>() {
        public Invitation createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "source");
            return new Invitation(parcel);
        }

        public Invitation[] newArray(int i) {
            return new Invitation[i];
        }
    };
    private String id;
    private String type;
    /**
     * fastjson reads the reply's job_id key into this field; company_id and content_url below work
     * the same way.
     */
    @JSONField(name = "job_id")
    private String jobId;
    @JSONField(name = "company_id")
    private String companyId;
    private String time;
    private String location;
    @JSONField(name = "content_url")
    private String contentUrl;
    private boolean accepted;

    public Invitation() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reading out of order would shift every
     * later value into the wrong field.
     */
    public Invitation(Parcel parcel) {
        this();
        this.id = parcel.readString();
        this.type = parcel.readString();
        this.jobId = parcel.readString();
        this.companyId = parcel.readString();
        this.time = parcel.readString();
        this.location = parcel.readString();
        this.contentUrl = parcel.readString();
        this.accepted = parcel.readByte() != (byte) 0;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getJobId() {
        return this.jobId;
    }

    public final void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public final String getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getContentUrl() {
        return this.contentUrl;
    }

    public final void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public final boolean getAccepted() {
        return this.accepted;
    }

    public final void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.type);
        parcel.writeString(this.jobId);
        parcel.writeString(this.companyId);
        parcel.writeString(this.time);
        parcel.writeString(this.location);
        parcel.writeString(this.contentUrl);
        // accepted goes as one byte, 1 for true and 0 for false. The constructor reads it back as
        // true for any non-zero byte.
        parcel.writeByte(this.accepted ? (byte) 1 : (byte) 0);
    }
}
