/*
 * Carries the fields of a login reply as mapped by Gson. Each field is bound to a JSON key by
 * @SerializedName and marked with @Expose, so it is still included when Gson is set to use only
 * exposed fields.
 */
package com.calvibex.skydrop.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calvibex.skydrop.GSONPojo.IPoJo;

public class LoginModel implements IPoJo {
    @Expose
    @SerializedName("commentsval")
    private String commentsval;
    @Expose
    @SerializedName("passmarkval")
    private Integer passmarkval;
    @Expose
    @SerializedName("usertypeval")
    private String usertypeval;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Integer rather than int, so a reply without this key leaves null instead of 0; any caller
     * that unboxes it must check for null.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Bound to the capitalised key Success, which is separate from the lowercase status key above.
     */
    @Expose
    @SerializedName("Success")
    private String Success;
    public String getCommentsval() {
        return commentsval;
    }

    public void setCommentsval(String commentsval) {
        this.commentsval = commentsval;
    }


    public Integer getPassmarkval() {
        return passmarkval;
    }

    public void setPassmarkval(Integer passmarkval) {
        this.passmarkval = passmarkval;
    }


    public String getUsertypeval() {
        return usertypeval;
    }

    public void setUsertypeval(String usertypeval) {
        this.usertypeval = usertypeval;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


    public String getSuccess() {
        return Success;
    }

    public void setSuccess(String Success) {
        this.Success = Success;
    }
}
