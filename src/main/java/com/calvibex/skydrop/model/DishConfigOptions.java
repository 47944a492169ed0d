/*
 * Describes one configuration option of a dish: an id, a name, an int flag and the list of
 * DishConfigItems groups beneath it. It is parcelled as name, flag, id, then the typed list. Each
 * nested group is written by its own writeToParcel and rebuilt through DishConfigItems.CREATOR,
 * which in turn rebuilds its options.
 */
package com.calvibex.skydrop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DishConfigOptions implements IModel {
    private int id;
    private String name;

    public ArrayList<DishConfigItems> getConfigItemsList() {
        return configItemsList;
    }

    public void setConfigItemsList(ArrayList<DishConfigItems> configItemsList) {
        this.configItemsList = configItemsList;
    }

    private int isNeeded;
    private ArrayList<DishConfigItems> configItemsList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsNeeded() {
        return isNeeded;
    }

    public void setIsNeeded(int isNeeded) {
        this.isNeeded = isNeeded;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public static final Parcelable.Creator<DishConfigOptions> CREATOR
            = new Parcelable.Creator<DishConfigOptions>() {
        public DishConfigOptions createFromParcel(Parcel in) {
            return new DishConfigOptions(in);
        }

        public DishConfigOptions[] newArray(int size) {
            return new DishConfigOptions[size];
        }
    };

    public static Parcelable.Creator<DishConfigOptions> getCreator() {
        return CREATOR;
    }

    /**
     * Reads name, flag and id in the order writeToParcel writes them, which differs from the
     * declaration order. The list comes last and is filled into a newly created ArrayList.
     */
    private DishConfigOptions(Parcel source) {
        name = source.readString();
        isNeeded = source.readInt();
        id = source.readInt();
        configItemsList = new ArrayList<DishConfigItems>();
        source.readTypedList(configItemsList, DishConfigItems.CREATOR);
    }

    public DishConfigOptions() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(isNeeded);
        dest.writeInt(id);
        dest.writeTypedList(configItemsList);
    }

    /**
     * Returns 0 whatever it is given, so instances never order apart.
     */
    @Override
    public int compareTo(IModel another) {
        return 0;
    }
}
