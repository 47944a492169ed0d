/*
 * Maps MenuCategoryTable entities to rows of one SQLite table through greenDAO. Properties fixes
 * each field's ordinal and column, createTable lists the columns in that order, bindValues binds
 * them at ordinal plus one, and both readEntity methods read them at offset plus ordinal, so a
 * column that is added or moved must change in all four places alike. greenDAO calls bindValues on
 * insert and update, the read methods on queries, and updateKeyAfterInsert with the new row id.
 * Entities the DAO attaches get the DaoSession it was built with.
 */
package com.calvibex.skydrop;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MENU_CATEGORY_TABLE".
*/
public class MenuCategoryTableDao extends AbstractDao<MenuCategoryTable, Long> {

    public static final String TABLENAME = "MENU_CATEGORY_TABLE";

    /**
     * Properties of entity MenuCategoryTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the key
         * column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MenuCategoryId = new Property(1, Long.class, "menuCategoryId", false, "MENU_CATEGORY_ID");
        public final static Property CategName = new Property(2, String.class, "categName", false, "CATEG_NAME");
        public final static Property Detaiils = new Property(3, String.class, "detaiils", false, "DETAIILS");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
        /**
         * Stored as INTEGER 1 or 0; bindValues and both readEntity methods do the conversion.
         */
        public final static Property IsImageSection = new Property(5, Boolean.class, "isImageSection", false, "IS_IMAGE_SECTION");
        public final static Property CategoryItemList = new Property(6, Long.class, "categoryItemList", false, "CATEGORY_ITEM_LIST");
    };

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * each entity.
     */
    private DaoSession daoSession;

    public MenuCategoryTableDao(DaoConfig config) {
        super(config);
    }
    
    public MenuCategoryTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declared INTEGER PRIMARY KEY, _id is SQLite's row id, so a row inserted with no id gets
        // a fresh one.
        db.execSQL("CREATE TABLE " + constraint + "'MENU_CATEGORY_TABLE' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'MENU_CATEGORY_ID' INTEGER," + // 1: menuCategoryId
                "'CATEG_NAME' TEXT," + // 2: categName
                "'DETAIILS' TEXT," + // 3: detaiils
                "'IMAGE_URL' TEXT," + // 4: imageUrl
                "'IS_IMAGE_SECTION' INTEGER," + // 5: isImageSection
                "'CATEGORY_ITEM_LIST' INTEGER);"); // 6: categoryItemList
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MENU_CATEGORY_TABLE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MenuCategoryTable entity) {
        // The compiled statement is reused for each entity; clearing first keeps a value bound for
        // the previous entity from filling a field that is null in this one, since null fields are
        // left unbound and so bind as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, letting SQLite choose the id that
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long menuCategoryId = entity.getMenuCategoryId();
        if (menuCategoryId != null) {
            stmt.bindLong(2, menuCategoryId);
        }
 
        String categName = entity.getCategName();
        if (categName != null) {
            stmt.bindString(3, categName);
        }
 
        String detaiils = entity.getDetaiils();
        if (detaiils != null) {
            stmt.bindString(4, detaiils);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
 
        Boolean isImageSection = entity.getIsImageSection();
        if (isImageSection != null) {
            stmt.bindLong(6, isImageSection ? 1L: 0L);
        }
 
        Long categoryItemList = entity.getCategoryItemList();
        if (categoryItemList != null) {
            stmt.bindLong(7, categoryItemList);
        }
    }

    @Override
    protected void attachEntity(MenuCategoryTable entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which is 0 unless other
        // columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MenuCategoryTable readEntity(Cursor cursor, int offset) {
        // Example: the row (7, 2, 'Bebidas', '', '', 1, 7) gives id 7, menu category 2 and
        // isImageSection true because the stored 1 is not 0; any NULL column gives a null field.
        MenuCategoryTable entity = new MenuCategoryTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // menuCategoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // detaiils
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageUrl
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isImageSection
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // categoryItemList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MenuCategoryTable entity, int offset) {
        // Fills an existing entity in place, with the same column reads as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMenuCategoryId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCategName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetaiils(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsImageSection(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setCategoryItemList(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected Long updateKeyAfterInsert(MenuCategoryTable entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so a later update of the same object
        // targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MenuCategoryTable entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows entities of this table to be updated.
        return true;
    }
    
}
