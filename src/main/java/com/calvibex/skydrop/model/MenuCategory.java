/*
 * Holds one menu category: its name, details text, id, image address, a string flag and the list
 * of CatogeryItemTable entries under it. The five strings and then the item list are written to a
 * Parcel and read back in the same order. Each entry is rebuilt by CatogeryItemTable.CREATOR, so
 * the whole category can be handed between Android components.
 */
package com.calvibex.skydrop.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvibex.skydrop.CatogeryItemTable;

import java.util.ArrayList;

public class MenuCategory implements IModel {
    private String categName;
    /**
     * Null on an instance made by the public constructor until setCategoryItemList is called. An
     * instance rebuilt from a parcel always starts with a list, which may be empty.
     */
    private ArrayList<CatogeryItemTable> categoryItemList;
    private String detaiils;
    private String menuCategoryId;
    private String imageUrl;
    private String isImageSection;

    public String getCategName() {
        return categName;
    }

    public ArrayList<CatogeryItemTable> getCategoryItemList() {
        return categoryItemList;
    }

    public void setCategoryItemList(ArrayList<CatogeryItemTable> categoryItemList) {
        this.categoryItemList = categoryItemList;
    }

    public void setCategName(String categName) {
        this.categName = categName;
    }

    public String getDetaiils() {
        return detaiils;
    }

    public void setDetaiils(String detaiils) {
        this.detaiils = detaiils;
    }

    public String getMenuCategoryId() {
        return menuCategoryId;
    }

    public void setMenuCategoryId(String menuCategoryId) {
        this.menuCategoryId = menuCategoryId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIsImageSection() {
        return isImageSection;
    }

    public void setIsImageSection(String isImageSection) {
        this.isImageSection = isImageSection;
    }

    public static final Parcelable.Creator<MenuCategory> CREATOR
            = new Parcelable.Creator<MenuCategory>() {
        public MenuCategory createFromParcel(Parcel in) {
            return new MenuCategory(in);
        }

        public MenuCategory[] newArray(int size) {
            return new MenuCategory[size];
        }
    };

    public static Parcelable.Creator<MenuCategory> getCreator() {
        return CREATOR;
    }

    /**
     * Reads the five strings before the list, mirroring writeToParcel. A new field has to be added
     * at the same position in both methods, or every later value lands in the wrong field.
     */
    private MenuCategory(Parcel source) {

        categName = source.readString();
        detaiils = source.readString();
        menuCategoryId = source.readString();
        imageUrl = source.readString();
        isImageSection = source.readString();
        categoryItemList = new ArrayList<CatogeryItemTable>();
        source.readTypedList(categoryItemList, CatogeryItemTable.CREATOR);
    }

    public MenuCategory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categName);
        dest.writeString(detaiils);
        dest.writeString(menuCategoryId);
        dest.writeString(imageUrl);
        dest.writeString(isImageSection);
        dest.writeTypedList(categoryItemList);
    }

    /**
     * Any two categories compare as equal, because 0 is returned for every argument.
     */
    @Override
    public int compareTo(IModel another) {
        return 0;
    }
}
