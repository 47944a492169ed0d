/*
 * Login response: the fields inherited from BaseStatusResp plus the object Gson reads from the
 * data key, tagged with the IPoJo marker.
 */
package com.calvibex.skydrop.GSONPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginStatusResp extends BaseStatusResp implements IPoJo {
    @SerializedName("data")
    @Expose
    private LoginRespData data;

    public LoginRespData getData() {
        return data;
    }

    public void setData(LoginRespData data) {
        this.data = data;
    }
}
