/*
 * Holds one timing entry (a title and two timeset strings) that Gson fills from JSON and that
 * Android passes between components as a Parcelable. Restaurant reads and writes its timing list
 * through CREATOR, so each entry travels inside a Restaurant parcel.
 */
package com.calvibex.skydrop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Timing implements Parcelable {

    /**
     * Gson matches the JSON key in the annotation, not the field name. Renaming the field keeps
     * the wire format, but editing the annotation string changes it.
     */
    @SerializedName("timeset_first")
    @Expose
    private String timesetFirst;
    @SerializedName("timeset_second")
    @Expose
    private String timesetSecond;
    @Expose
    private String title;

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The timesetFirst
     */
    public String getTimesetFirst() {
        return timesetFirst;
    }

    /**
     * @param timesetFirst The timeset_first
     */
    public void setTimesetFirst(String timesetFirst) {
        this.timesetFirst = timesetFirst;
    }

    /**
     * @return The timesetSecond
     */
    public String getTimesetSecond() {
        return timesetSecond;
    }

    /**
     * @param timesetSecond The timeset_second
     */
    public void setTimesetSecond(String timesetSecond) {
        this.timesetSecond = timesetSecond;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order title, timesetFirst, timesetSecond must match the reads in the Parcel
        // constructor. Swapping two here would silently swap their values.
        dest.writeString(title);
        dest.writeString(timesetFirst);
        dest.writeString(timesetSecond);
    }

    public static final Parcelable.Creator<Timing> CREATOR = new Parcelable.Creator<Timing>() {
        public Timing createFromParcel(Parcel in) {
            return new Timing(in);
        }

        public Timing[] newArray(int size) {
            return new Timing[size];
        }
    };

    /**
     * Reads the strings in write order. A null written by writeString comes back null.
     */
    private Timing(Parcel in) {
        title = in.readString();
        timesetFirst = in.readString();
        timesetSecond = in.readString();
    }
}
