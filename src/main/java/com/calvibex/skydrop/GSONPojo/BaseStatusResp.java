package com.calvibex.skydrop.GSONPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields every API response shares: the status (1 for success, 0 for a refusal) and, on a
 * refusal, the error.
 */
public class BaseStatusResp implements IPoJo {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("error")
    @Expose
    private ErrorResp error;

    public int getStatus() {
        return status;
    }

    public ErrorResp getError() {
        return error;
    }
}
