/*
 * Groups a list of dish-configuration options under an id and name, plus an int flag for whether a
 * pick is required. It records which option is picked three ways: by position, by id and by the
 * option object itself. The whole group, including its option list and the picked option, is
 * written to and read back from a Parcel. Nested options are rebuilt through
 * DishConfigItemOption.CREATOR, so the field order in writeToParcel and the Parcel constructor
 * must stay aligned.
 */
package com.calvibex.skydrop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DishConfigItems implements IModel {
    int id;
    String name;
    ArrayList<DishConfigItemOption> subOptionItemsList;
    /**
     * Starts at -1, which no list index equals, until setSelectedItemPos stores a choice;
     * selectedItemId below starts from the same value.
     */
    int selectedItemPos=-1;
    int selectedItemId=-1;
    DishConfigItemOption selectedSubConfigItem;

    public DishConfigItemOption getSelectedSubConfigItem() {
        return selectedSubConfigItem;
    }

    public void setSelectedSubConfigItem(DishConfigItemOption selectedSubConfigItem) {
        this.selectedSubConfigItem = selectedSubConfigItem;
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    public void setSelectedItemId(int selectedItemId) {
        this.selectedItemId = selectedItemId;
    }

    public int getSelectedItemPos() {
        return selectedItemPos;
    }

    public void setSelectedItemPos(int selectedItemPos) {
        this.selectedItemPos = selectedItemPos;
    }

    public DishConfigItems(){

    }
    private DishConfigItems(Parcel source) {
        id=source.readInt();
        name=source.readString();
        // A new list is needed first because readTypedList fills the list it is given rather than
        // creating one.
        subOptionItemsList=new ArrayList<DishConfigItemOption>();
        source.readTypedList(subOptionItemsList, DishConfigItemOption.CREATOR);
        selectedItemPos=source.readInt();
        selectedItemId=source.readInt();
        // The picked option goes through writeParcelable and readParcelable, which carry its class
        // name, so the DishConfigItemOption class loader is passed to load that class.
        selectedSubConfigItem=source.readParcelable(DishConfigItemOption.class
                .getClassLoader());
        // isRequired is declared further down, but its initializer to 0 runs before this
        // constructor body, so the value read here is the one that remains.
        isRequired=source.readInt();

    }
    int isRequired=0;

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<DishConfigItemOption> getSubOptionItemsList() {
        return subOptionItemsList;
    }

    public void setSubOptionItemsList(
            ArrayList<DishConfigItemOption> subOptionItemsList) {
        this.subOptionItemsList = subOptionItemsList;
    }
    public static final Parcelable.Creator<DishConfigItems> CREATOR
            = new Parcelable.Creator<DishConfigItems>() {
        public DishConfigItems createFromParcel(Parcel in) {
            return new DishConfigItems(in);
        }

        public DishConfigItems[] newArray(int size) {
            return new DishConfigItems[size];
        }
    };

    public static Parcelable.Creator<DishConfigItems> getCreator() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeTypedList(subOptionItemsList);
        dest.writeInt(selectedItemPos);
        dest.writeInt(selectedItemId);
        dest.writeParcelable(selectedSubConfigItem,flags);
        dest.writeInt(isRequired);

    }

    @Override
    public int compareTo(IModel another) {
        return 0;
    }
}
