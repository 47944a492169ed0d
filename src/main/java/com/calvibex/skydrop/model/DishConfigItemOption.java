/*
 * Holds one selectable option of a dish configuration: its cost, id, name and an int flag. It
 * moves between Android components as a Parcel. writeToParcel and the private Parcel constructor
 * handle the same four fields in the same order (double, int, String, int). DishConfigItems and
 * any other reader rebuild instances through CREATOR.
 */
package com.calvibex.skydrop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DishConfigItemOption implements IModel {

    double cost;
    int subOptId;
    String optName;

    int isNeeded;

    public int getIsNeeded() {
        return isNeeded;
    }

    public void setIsNeeded(int isNeeded) {
        this.isNeeded = isNeeded;
    }

    /**
     * The string form is only the option name, so an instance with no name set gives null.
     */
    @Override
    public String toString() {
        return optName;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public int getSubOptId() {
        return subOptId;
    }

    public void setSubOptId(int subOptId) {
        this.subOptId = subOptId;
    }

    public String getOptName() {
        return optName;
    }

    public void setOptName(String optName) {
        this.optName = optName;
    }
    public static final Parcelable.Creator<DishConfigItemOption> CREATOR
            = new Parcelable.Creator<DishConfigItemOption>() {
        public DishConfigItemOption createFromParcel(Parcel in) {
            return new DishConfigItemOption(in);
        }

        public DishConfigItemOption[] newArray(int size) {
            return new DishConfigItemOption[size];
        }
    };

    public static Parcelable.Creator<DishConfigItemOption> getCreator() {
        return CREATOR;
    }

    /**
     * Must read in exactly the order writeToParcel writes; swapping two reads would shift every
     * later value into the wrong field.
     */
    private DishConfigItemOption(Parcel source) {
        cost = source.readDouble();
        subOptId = source.readInt();
        optName = source.readString();
        isNeeded = source.readInt();
    }

    public DishConfigItemOption() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(cost);
        dest.writeInt(subOptId);
        dest.writeString(optName);
        dest.writeInt(isNeeded);
    }

    /**
     * Gives 0 for any argument, so all options rank equal.
     */
    @Override
    public int compareTo(IModel another) {
        return 0;
    }
}
