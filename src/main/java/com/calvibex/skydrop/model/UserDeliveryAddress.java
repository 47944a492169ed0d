/*
 * Carries a delivery address as eight strings between Android components via Parcelable. The
 * public no-arg constructor plus setters build one in code, and CREATOR rebuilds one from a
 * parcel. Unlike the other models it has no Gson annotations, and its fields are package-private,
 * so classes in this package can use them directly without the accessors.
 */
package com.calvibex.skydrop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDeliveryAddress implements Parcelable{
    String streetAndNumber;
    String interior;
    String colony;
    String betweenStreets;
    String email;
    String telephone;
    String extraInsturction;
    String addressId;

    /**
     * Returns the same static CREATOR instance, for callers that take the creator through a method
     * rather than the field.
     */
    public static Parcelable.Creator<UserDeliveryAddress> getCreator() {
        return CREATOR;
    }

    /**
     * Reads addressId first, then the seven address fields, exactly as writeToParcel writes them.
     * A new field must be added at the same position on both sides.
     */
    private UserDeliveryAddress(Parcel source) {
        addressId = source.readString();
        streetAndNumber = source.readString();
        interior = source.readString();
        colony = source.readString();
        betweenStreets = source.readString();
        email = source.readString();
        telephone = source.readString();
        extraInsturction = source.readString();
    }

    /**
     * Leaves every field null until the setters run. Such an object still round-trips through a
     * parcel, since writeString and readString carry null.
     */
    public UserDeliveryAddress() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // addressId is written first and read first in the constructor, although it is declared
        // last among the fields.
        dest.writeString(addressId);
        dest.writeString(streetAndNumber);
        dest.writeString(interior);
        dest.writeString(colony);
        dest.writeString(betweenStreets);
        dest.writeString(email);
        dest.writeString(telephone);
        dest.writeString(extraInsturction);
    }


    public static final Parcelable.Creator<UserDeliveryAddress> CREATOR = new Parcelable.Creator<UserDeliveryAddress>() {
        @Override
        public UserDeliveryAddress createFromParcel(Parcel source) {
            return new UserDeliveryAddress(source);
        }

        @Override
        public UserDeliveryAddress[] newArray(int size) {
            return new UserDeliveryAddress[size];
        }
    };

    public String getStreetAndNumber() {
        return streetAndNumber;
    }

    public void setStreetAndNumber(String streetAndNumber) {
        this.streetAndNumber = streetAndNumber;
    }

    public String getInterior() {
        return interior;
    }

    public void setInterior(String interior) {
        this.interior = interior;
    }

    public String getColony() {
        return colony;
    }

    public void setColony(String colony) {
        this.colony = colony;
    }

    public String getBetweenStreets() {
        return betweenStreets;
    }

    public void setBetweenStreets(String betweenStreets) {
        this.betweenStreets = betweenStreets;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getExtraInsturction() {
        return extraInsturction;
    }

    public void setExtraInsturction(String extraInsturction) {
        this.extraInsturction = extraInsturction;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
