/*
 * Holds five int values tied to an order's confirmation: user id, status code, estimated time,
 * order number and address id. It parcels them in one fixed order. Order embeds an instance and
 * writes a fresh default one when its own is null.
 */
package com.calvibex.skydrop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderConfirm implements IModel {
    private int userId;
    private int orderStatus;
    private int estimatedTime;
    private int orderNumber;
    private int addressId;
    public static final Parcelable.Creator<OrderConfirm> CREATOR
            = new Parcelable.Creator<OrderConfirm>() {
        public OrderConfirm createFromParcel(Parcel in) {
            return new OrderConfirm(in);
        }

        public OrderConfirm[] newArray(int size) {
            return new OrderConfirm[size];
        }
    };

    public static Parcelable.Creator<OrderConfirm> getCreator() {
        return CREATOR;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(int estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    /**
     * Reads the five ints in the same order writeToParcel writes them. Since all five share a
     * type, a swapped pair would not fail but would silently move values between fields.
     */
    private OrderConfirm(Parcel source) {
        userId = source.readInt();
        orderStatus = source.readInt();
        estimatedTime = source.readInt();
        orderNumber = source.readInt();
        addressId = source.readInt();
    }

    /**
     * A default instance has every field at 0, which is what Order parcels when no confirmation
     * was set.
     */
    public OrderConfirm() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeInt(orderStatus);
        dest.writeInt(estimatedTime);
        dest.writeInt(orderNumber);
        dest.writeInt(addressId);

    }

    /**
     * Returns 0 for any argument.
     */
    @Override
    public int compareTo(IModel another) {
        return 0;
    }
}
