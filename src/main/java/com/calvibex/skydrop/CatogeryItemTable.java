/*
 * Holds one menu item in three forms: an object that Gson fills from JSON keys, a row that
 * CatogeryItemTableDao stores, and a Parcelable passed between Android components. The DAO builds
 * it through the eleven-argument constructor and then sets categoryItemList, which links the row
 * to its MenuCategoryTable. The Parcel path carries a different set of fields and leaves count and
 * categoryItemList out. The two text watchers and isEditable are runtime state for list adapters:
 * none of them is a DAO column, and the watchers are transient, so Gson skips them too.
 */
package com.calvibex.skydrop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.calvibex.skydrop.adapter.CartListAdapter;
import com.calvibex.skydrop.adapter.MenuListAdapter;

public class CatogeryItemTable implements Parcelable {

    /**
     * Primary key of the row; when it is null at insert, the DAO writes back the row id that
     * SQLite assigned.
     */
    @SerializedName("item_id")
    private Long itemId;
    @SerializedName("branch_id")
    private String branchId;
    @SerializedName("sub_item_id")
    private Integer subItemId;
    @SerializedName("is_image")
    private Boolean isImage;
    /**
     * Has no JSON key name and starts at 0, but the eleven-argument constructor and setCount can
     * set it to null, as the DAO does when the COUNT column is NULL.
     */
    private Integer count = 0;
    @SerializedName("base_price")
    private Double basePrice;
    @SerializedName("is_main_item")
    private Boolean isMainItem;
    @SerializedName("love_count")
    private Integer luvCount;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("item_description")
    private String description;
    @SerializedName("item_name")
    private String itemName;
    /** The id of the MenuCategoryTable row this item belongs to (column CATEGORY_ITEM_LIST). */
    private Long categoryItemList;

    /**
     * Transient, so Gson neither reads nor writes the watchers; they are also absent from the DAO
     * columns and the Parcel, so a copy made by any of these paths starts with null watchers.
     */
    private transient MenuListAdapter.MyTextWatcher menuTextWatcher;
    private transient CartListAdapter.MyTextWatcher cartTextWatcher;
    /**
     * Public, and also reachable through isEditable() and setEditable; it has no DAO column, so an
     * item read back from the database starts false, while the Parcel keeps it as one byte.
     */
    public boolean isEditable;

    public CartListAdapter.MyTextWatcher getCartTextWatcher() {
        return cartTextWatcher;
    }

    public void setCartTextWatcher(CartListAdapter.MyTextWatcher cartTextWatcher) {
        this.cartTextWatcher = cartTextWatcher;
    }

    public MenuListAdapter.MyTextWatcher getMenuTextWatcher() {
        return menuTextWatcher;
    }

    public void setMenuTextWatcher(MenuListAdapter.MyTextWatcher menuTextWatcher) {
        this.menuTextWatcher = menuTextWatcher;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public CatogeryItemTable() {
    }

    public CatogeryItemTable(Long itemId) {
        this.itemId = itemId;
    }

    /**
     * CatogeryItemTableDao.readEntity calls this with columns 0 to 10 in this order.
     * categoryItemList is not a parameter, so callers set it afterwards. Any argument may be null,
     * including count, which then replaces the 0 default.
     */
    public CatogeryItemTable(Long itemId, String branchId, Integer subItemId,
            Boolean isImage, Integer count, Double basePrice, Boolean isMainItem,
            Integer luvCount, String imageUrl, String description,
            String itemName) {
        this.itemId = itemId;
        this.branchId = branchId;
        this.subItemId = subItemId;
        this.isImage = isImage;
        this.count = count;
        this.basePrice = basePrice;
        this.isMainItem = isMainItem;
        this.luvCount = luvCount;
        this.imageUrl = imageUrl;
        this.description = description;
        this.itemName = itemName;
    }

    public Long getItemId() {
        return this.itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getBranchId() {
        return this.branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public Integer getSubItemId() {
        return this.subItemId;
    }

    public void setSubItemId(Integer subItemId) {
        this.subItemId = subItemId;
    }

    public Boolean getIsImage() {
        return this.isImage;
    }

    public void setIsImage(Boolean isImage) {
        this.isImage = isImage;
    }

    public Integer getCount() {
        return this.count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Double getBasePrice() {
        return this.basePrice;
    }

    public void setBasePrice(Double basePrice) {
        this.basePrice = basePrice;
    }

    public Boolean getIsMainItem() {
        return this.isMainItem;
    }

    public void setIsMainItem(Boolean isMainItem) {
        this.isMainItem = isMainItem;
    }

    public Integer getLuvCount() {
        return this.luvCount;
    }

    public void setLuvCount(Integer luvCount) {
        this.luvCount = luvCount;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Long getCategoryItemList() {
        return this.categoryItemList;
    }

    public void setCategoryItemList(Long categoryItemList) {
        this.categoryItemList = categoryItemList;
    }



    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here must match the reads in the Parcel constructor exactly.
        // isImage, isMainItem, itemId, subItemId, luvCount and basePrice are written as values, so
        // a field that the JSON left out stays null.
        dest.writeValue(this.isImage);
        dest.writeValue(this.isMainItem);
        // isEditable is a primitive, so it goes as one byte, 1 for true and 0 for false; count,
        // categoryItemList and the watchers are not written at all.
        dest.writeByte((byte) (this.isEditable ? 1 : 0));
        dest.writeString(this.branchId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.description);
        dest.writeString(this.itemName);
        dest.writeValue(this.itemId);
        dest.writeValue(subItemId);
        dest.writeValue(luvCount);
        dest.writeValue(basePrice);
    }

    /**
     * Reads in the same order as writeToParcel. count keeps its field default of 0 and
     * categoryItemList stays null, so an item with count 3 comes out of a round trip with count 0
     * and no category link.
     */
    private CatogeryItemTable(Parcel in) {
        this.isImage = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isMainItem = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isEditable = in.readByte() != 0;
        this.branchId = in.readString();
        this.imageUrl = in.readString();
        this.description = in.readString();
        this.itemName = in.readString();
        // readValue returns null for a value that was written as null, so the cast leaves itemId
        // null rather than failing.
        this.itemId = (Long) in.readValue(Long.class.getClassLoader());
        this.subItemId= (Integer) in.readValue(Integer.class.getClassLoader());
        this.luvCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.basePrice = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract; createFromParcel hands off to the private Parcel
     * constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<CatogeryItemTable> CREATOR = new Parcelable.Creator<CatogeryItemTable>() {
        @Override
        public CatogeryItemTable createFromParcel(Parcel source) {
            return new CatogeryItemTable(source);
        }

        @Override
        public CatogeryItemTable[] newArray(int size) {
            return new CatogeryItemTable[size];
        }
    };
}
