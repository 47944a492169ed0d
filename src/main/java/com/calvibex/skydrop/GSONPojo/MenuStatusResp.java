/*
 * Menu response that Gson reads: the fields inherited from BaseStatusResp plus a MenuData object
 * from the data key. It can also be sent through a Parcel. Only data goes through the parcel,
 * because writeToParcel and the Parcel constructor handle that single field.
 */
package com.calvibex.skydrop.GSONPojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuStatusResp extends BaseStatusResp implements IPoJo, Parcelable {
    @SerializedName("data")
    @Expose
    private MenuData data;

    public MenuData getData() {
        return data;
    }

    public void setData(MenuData data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited BaseStatusResp fields are not written here, so only data comes back from
        // createFromParcel.
        dest.writeParcelable(this.data, 0);
    }

    public static final Parcelable.Creator<MenuStatusResp> CREATOR = new Parcelable.Creator<MenuStatusResp>() {
        @Override
        public MenuStatusResp createFromParcel(Parcel source) {
            return new MenuStatusResp(source);
        }

        @Override
        public MenuStatusResp[] newArray(int size) {
            return new MenuStatusResp[size];
        }
    };

    private MenuStatusResp(Parcel in) {
        // Reads with MenuData's class loader, which matches the writeParcelable call above.
        this.data = in.readParcelable(MenuData.class.getClassLoader());
    }
}
