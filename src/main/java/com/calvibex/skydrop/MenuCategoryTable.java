package com.calvibex.skydrop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Category entity. categoryItemList holds the foreign key that items use to point back at this
 * category. id is the local primary key, while menuCategoryId comes from JSON.
 */
public class MenuCategoryTable implements Parcelable {

    private Long id;
    @SerializedName("category_id")
    private Long menuCategoryId;
    @SerializedName("category_name")
    private String categName;
    @SerializedName("category_details")
    private String detaiils;
    @SerializedName("category_image")
    private String imageUrl;
    @SerializedName("is_image_section")
    private Boolean isImageSection;
    private Long categoryItemList;

    @SerializedName("items")
    private List<CatogeryItemTable> catogeryItemTableList;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MenuCategoryTableDao myDao;

    public MenuCategoryTable() {
    }

    public MenuCategoryTable(Long id) {
        this.id = id;
    }

    public MenuCategoryTable(Long id, Long menuCategoryId, String categName, String detaiils, String imageUrl,
            Boolean isImageSection, Long categoryItemList) {
        this.id = id;
        this.menuCategoryId = menuCategoryId;
        this.categName = categName;
        this.detaiils = detaiils;
        this.imageUrl = imageUrl;
        this.isImageSection = isImageSection;
        this.categoryItemList = categoryItemList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMenuCategoryId() {
        return menuCategoryId;
    }

    public void setMenuCategoryId(Long menuCategoryId) {
        this.menuCategoryId = menuCategoryId;
    }

    public String getCategName() {
        return categName;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Boolean getIsImageSection() {
        return this.isImageSection;
    }

    public void setIsImageSection(Boolean isImageSection) {
        this.isImageSection = isImageSection;
    }

    public Long getCategoryItemList() {
        return this.categoryItemList;
    }

    public void setCategoryItemList(Long categoryItemList) {
        this.categoryItemList = categoryItemList;
    }



    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the
     * target entity.
     */
    public List<CatogeryItemTable> getCatogeryItemTableList() {
        // When Gson has already filled the list from "items", no database query happens. Otherwise
        // the entity must be attached, or a DaoException is thrown.
        if (catogeryItemTableList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CatogeryItemTableDao targetDao = daoSession.getCatogeryItemTableDao();
            List<CatogeryItemTable> catogeryItemTableListNew = targetDao
                    ._queryMenuCategoryTable_CatogeryItemTableList(id);
            // The query runs outside the lock. If two threads race, the first result assigned wins
            // and the other is discarded.
            synchronized (this) {
                if (catogeryItemTableList == null) {
                    catogeryItemTableList = catogeryItemTableListNew;
                }
            }
        }
        return catogeryItemTableList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCatogeryItemTableList() {
        // The next get re-queries, but only for attached entities. Detached ones will then throw.
        catogeryItemTableList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity, after which delete, update, refresh and lazy list
        // loading all throw a DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMenuCategoryTableDao() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These five fields and the item list travel; id and categoryItemList are dropped, so an
        // unparcelled category is detached. menuCategoryId and isImageSection are written as
        // values, so a field that the JSON left out stays null.
        dest.writeString(this.categName);
        dest.writeString(this.imageUrl);
        dest.writeString(this.detaiils);
        dest.writeValue(this.menuCategoryId);
        dest.writeValue(this.isImageSection);
        dest.writeTypedList(this.catogeryItemTableList);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    private MenuCategoryTable(Parcel in) {
        this.categName = in.readString();
        this.imageUrl = in.readString();
        this.detaiils = in.readString();
        this.menuCategoryId = (Long) in.readValue(Long.class.getClassLoader());
        this.isImageSection = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.catogeryItemTableList = in.createTypedArrayList(CatogeryItemTable.CREATOR);
    }

    public static final Parcelable.Creator<MenuCategoryTable> CREATOR = new Parcelable.Creator<MenuCategoryTable>() {
        @Override
        public MenuCategoryTable createFromParcel(Parcel source) {
            return new MenuCategoryTable(source);
        }

        @Override
        public MenuCategoryTable[] newArray(int size) {
            return new MenuCategoryTable[size];
        }
    };
}
