/*
 * Gson target for a status response whose "data" object holds a BranchData, adding that one field
 * to those of BaseStatusResp and declaring Parcelable support.
 */
package com.calvibex.skydrop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calvibex.skydrop.GSONPojo.BaseStatusResp;

public class BranchStatusResponse extends BaseStatusResp implements Parcelable{
    @SerializedName("data")
    @Expose
    private BranchData branchData;

    public BranchData getBranchData() {
        return branchData;
    }

    public void setBranchData(BranchData branchData) {
        this.branchData = branchData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so none of this response's fields, including branchData, go into the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
    }
