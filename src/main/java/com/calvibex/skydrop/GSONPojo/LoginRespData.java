/*
 * Gson holder for the data object of a login response; its user key maps to a
 * LoginResponseUserGSON.
 */
package com.calvibex.skydrop.GSONPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRespData {

    @SerializedName("user")
    @Expose
    private LoginResponseUserGSON user;

    public LoginResponseUserGSON getUser() {
        return user;
    }

    public void setUser(LoginResponseUserGSON user) {
        this.user = user;
    }
}
