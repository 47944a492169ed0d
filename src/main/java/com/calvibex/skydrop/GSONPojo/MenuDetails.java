/*
 * Parcelable holder for a branch id and its list of MenuCategoryTable entries, so the pair can be
 * passed between Android components. writeToParcel and the private Parcel constructor must stay in
 * step. Both handle the string first and then the typed list, which is rebuilt through
 * MenuCategoryTable.CREATOR. Changing the order on one side only would misread the parcel.
 */
package com.calvibex.skydrop.GSONPojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvibex.skydrop.MenuCategoryTable;

import java.util.List;

public class MenuDetails implements Parcelable {
    private String branch_id;
    private List<MenuCategoryTable> menu_category;

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    /**
     * The accessors use a raw List. The field itself is typed as MenuCategoryTable, which
     * writeTypedList relies on.
     */
    public List getMenu_category() {
        return menu_category;
    }

    public void setMenu_category(List menu_category) {
        this.menu_category = menu_category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(branch_id);
        dest.writeTypedList(menu_category);
    }

    /**
     * Android finds this static field by its name, CREATOR, when it rebuilds a MenuDetails from a
     * Parcel.
     */
    public static final Parcelable.Creator<MenuDetails> CREATOR
            = new Parcelable.Creator<MenuDetails>() {
        public MenuDetails createFromParcel(Parcel in) {
            return new MenuDetails(in);
        }

        public MenuDetails[] newArray(int size) {
            return new MenuDetails[size];
        }
    };

    private MenuDetails(Parcel in) {
        branch_id = in.readString();
        menu_category = in.createTypedArrayList(MenuCategoryTable.CREATOR);
    }
}
