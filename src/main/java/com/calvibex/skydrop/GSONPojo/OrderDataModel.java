package com.calvibex.skydrop.GSONPojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Order response: the user id and estimated delivery minutes from the server, plus the e-mail and
 * order time that the payment screen adds before handing it to the confirmation.
 */
public class OrderDataModel extends BaseStatusResp implements Parcelable {
    @SerializedName("data")
    @Expose
    private OrderData data;
    private String email;
    private String currentTime;

    public OrderData getData() {
        return data;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public static class OrderData {
        @SerializedName("user_id")
        @Expose
        private Integer userId;
        @SerializedName("estimated_time")
        @Expose
        private Integer estimatedTime;

        public Integer getUserId() {
            return userId;
        }

        public Integer getEstimatedTime() {
            return estimatedTime;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the data fields, then the e-mail and time, in the order the private constructor
     * reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(data == null ? null : data.userId);
        dest.writeValue(data == null ? null : data.estimatedTime);
        dest.writeString(email);
        dest.writeString(currentTime);
    }

    public static final Parcelable.Creator<OrderDataModel> CREATOR = new Parcelable.Creator<OrderDataModel>() {
        @Override
        public OrderDataModel createFromParcel(Parcel source) {
            return new OrderDataModel(source);
        }

        @Override
        public OrderDataModel[] newArray(int size) {
            return new OrderDataModel[size];
        }
    };

    private OrderDataModel(Parcel in) {
        data = new OrderData();
        data.userId = (Integer) in.readValue(Integer.class.getClassLoader());
        data.estimatedTime = (Integer) in.readValue(Integer.class.getClassLoader());
        email = in.readString();
        currentTime = in.readString();
    }
}
