/*
 * Holds the parsed restaurant list and a menu response attached later, and carries both between
 * screens as a Parcelable. The menu goes only through the setter and the parcel, never through
 * JSON.
 */
package com.calvibex.skydrop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calvibex.skydrop.GSONPojo.BaseStatusResp;
import com.calvibex.skydrop.GSONPojo.MenuStatusResp;

import java.util.List;

/**
 * Restaurant search response: the restaurants near the user, nearest first, and the menu of the
 * first one once MenuDetailsDataLoader has loaded it.
 */
public class RestaurantModel extends BaseStatusResp implements Parcelable {
    @SerializedName("data")
    @Expose
    private RestaurantData data;
    /**
     * transient makes Gson skip this field in both directions, so only setMenuStatusResp or
     * unparceling fills it.
     */
    private transient MenuStatusResp menuStatusResp;

    public RestaurantData getData() {
        return data;
    }

    public MenuStatusResp getMenuStatusResp() {
        return menuStatusResp;
    }

    public void setMenuStatusResp(MenuStatusResp menuStatusResp) {
        this.menuStatusResp = menuStatusResp;
    }

    public static class RestaurantData {
        @SerializedName("restaurants")
        @Expose
        private List<Restaurant> restaurants;

        public List<Restaurant> getRestaurants() {
            return restaurants;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the restaurant list, then the menu, in the order the private constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A missing data block is written as a null list, which createTypedArrayList reads back as
        // null.
        dest.writeTypedList(data == null ? null : data.restaurants);
        dest.writeParcelable(menuStatusResp, flags);
    }

    public static final Parcelable.Creator<RestaurantModel> CREATOR = new Parcelable.Creator<RestaurantModel>() {
        @Override
        public RestaurantModel createFromParcel(Parcel source) {
            return new RestaurantModel(source);
        }

        @Override
        public RestaurantModel[] newArray(int size) {
            return new RestaurantModel[size];
        }
    };

    private RestaurantModel(Parcel in) {
        // Unparceling always builds a RestaurantData, so getData is non-null afterwards even if
        // the written model had none.
        data = new RestaurantData();
        data.restaurants = in.createTypedArrayList(Restaurant.CREATOR);
        // Read after the list, as writeToParcel wrote it; a null menu stays null.
        menuStatusResp = in.readParcelable(MenuStatusResp.class.getClassLoader());
    }
}
