/*
 * Holds the menu object parsed from a menu response's data and lets it pass between screens as a
 * Parcelable by writing and reading that one nested value.
 */
package com.calvibex.skydrop.GSONPojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of a menu response, holding the branch's menu.
 */
public class MenuData implements Parcelable {
    @SerializedName("menu")
    @Expose
    private MenuDetails menu;

    public MenuDetails getMenu() {
        return menu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.menu, flags);
    }

    public static final Parcelable.Creator<MenuData> CREATOR = new Parcelable.Creator<MenuData>() {
        @Override
        public MenuData createFromParcel(Parcel source) {
            return new MenuData(source);
        }

        @Override
        public MenuData[] newArray(int size) {
            return new MenuData[size];
        }
    };

    private MenuData(Parcel in) {
        // Uses the MenuDetails class loader so its creator can be found; a null menu, which
        // writeParcelable writes as null, reads back as null.
        this.menu = in.readParcelable(MenuDetails.class.getClassLoader());
    }
}
