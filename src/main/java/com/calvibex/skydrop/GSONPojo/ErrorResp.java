/*
 * Gson model of an error response, holding the error message, a numeric code and an admin phone
 * number. @SerializedName binds each field to its JSON key.
 */
package com.calvibex.skydrop.GSONPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResp {

    @SerializedName("admin_phone")
    @Expose
    private String adminPhone;
    @SerializedName("error_message")
    @Expose
    private String message;
    /**
     * Gson fills this from the JSON key code. If that key is missing, the field stays at its
     * default of 0.
     */
    @SerializedName("code")
    @Expose
    private int errroCode;

    public String getAdminPhone() {
        return adminPhone;
    }

    public void setAdminPhone(String adminPhone) {
        this.adminPhone = adminPhone;
    }

    public int getErrroCode() {
        return errroCode;
    }

    public void setErrroCode(int errroCode) {
        this.errroCode = errroCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
