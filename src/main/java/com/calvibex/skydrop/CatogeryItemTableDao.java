/*
 * Maps CatogeryItemTable objects to rows of the SQLite table CATOGERY_ITEM_TABLE, keyed by
 * ITEM_ID, on top of greenDAO's AbstractDao. Column position is the shared contract. The
 * Properties ordinals, the column order in createTable, the 1-based bind indices in bindValues
 * (ordinal plus one) and the cursor offsets in both readEntity methods must all agree, so a new
 * column has to go in at the same position in each place. The base class calls bindValues for
 * writes, readEntity and readKey for reads, and updateKeyAfterInsert after inserts.
 * MenuCategoryTable uses the relation query to load the items that point at it through
 * CATEGORY_ITEM_LIST.
 */
package com.calvibex.skydrop;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "CATOGERY_ITEM_TABLE".
*/
public class CatogeryItemTableDao extends AbstractDao<CatogeryItemTable, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename has to change all
     * three.
     */
    public static final String TABLENAME = "CATOGERY_ITEM_TABLE";

    /**
     * Properties of entity CatogeryItemTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * ItemId is the only property marked as primary key (fourth argument true), and its
         * ordinal 0 is also the cursor offset that readKey reads.
         */
        public final static Property ItemId = new Property(0, Long.class, "itemId", true, "ITEM_ID");
        public final static Property BranchId = new Property(1, String.class, "branchId", false, "BRANCH_ID");
        public final static Property SubItemId = new Property(2, Integer.class, "subItemId", false, "SUB_ITEM_ID");
        public final static Property IsImage = new Property(3, Boolean.class, "isImage", false, "IS_IMAGE");
        public final static Property Count = new Property(4, Integer.class, "count", false, "COUNT");
        public final static Property BasePrice = new Property(5, Double.class, "basePrice", false, "BASE_PRICE");
        public final static Property IsMainItem = new Property(6, Boolean.class, "isMainItem", false, "IS_MAIN_ITEM");
        public final static Property LuvCount = new Property(7, Integer.class, "luvCount", false, "LUV_COUNT");
        public final static Property ImageUrl = new Property(8, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Description = new Property(9, String.class, "description", false, "DESCRIPTION");
        public final static Property ItemName = new Property(10, String.class, "itemName", false, "ITEM_NAME");
        /**
         * The foreign key to MenuCategoryTable, the entity's categoryItemList.
         */
        public final static Property CategoryItemList = new Property(11, Long.class, "categoryItemList", false, "CATEGORY_ITEM_LIST");
    };

    /**
     * Built lazily by _queryMenuCategoryTable_CatogeryItemTableList and shared by every caller;
     * its creation is guarded by synchronizing on this DAO.
     */
    private Query<CatogeryItemTable> menuCategoryTable_CatogeryItemTableListQuery;

    public CatogeryItemTableDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this form, so the DAO knows the session it belongs to.
     */
    public CatogeryItemTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is an alias for the rowid, so inserting a null
        // ITEM_ID lets SQLite choose the key. The Boolean fields live in INTEGER columns holding 1
        // or 0.
        db.execSQL("CREATE TABLE " + constraint + "'CATOGERY_ITEM_TABLE' (" +
                "'ITEM_ID' INTEGER PRIMARY KEY ," + // 0: itemId
                "'BRANCH_ID' TEXT," + // 1: branchId
                "'SUB_ITEM_ID' INTEGER," + // 2: subItemId
                "'IS_IMAGE' INTEGER," + // 3: isImage
                "'COUNT' INTEGER," + // 4: count
                "'BASE_PRICE' REAL," + // 5: basePrice
                "'IS_MAIN_ITEM' INTEGER," + // 6: isMainItem
                "'LUV_COUNT' INTEGER," + // 7: luvCount
                "'IMAGE_URL' TEXT," + // 8: imageUrl
                "'DESCRIPTION' TEXT," + // 9: description
                "'ITEM_NAME' TEXT," + // 10: itemName
                "'CATEGORY_ITEM_LIST' INTEGER);"); // 11: categoryItemList
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CATOGERY_ITEM_TABLE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CatogeryItemTable entity) {
        // Statements are reused from row to row, so the previous entity's bindings are cleared
        // first. A null field is then left unbound and stored as NULL; for example, an item with
        // no description leaves index 10 unbound.
        stmt.clearBindings();
 
        // Bind indices are 1-based, so each one is the property ordinal plus one: itemId (ordinal
        // 0) binds at 1 and categoryItemList (ordinal 11) binds at 12.
        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(1, itemId);
        }
 
        String branchId = entity.getBranchId();
        if (branchId != null) {
            stmt.bindString(2, branchId);
        }
 
        Integer subItemId = entity.getSubItemId();
        if (subItemId != null) {
            stmt.bindLong(3, subItemId);
        }
 
        Boolean isImage = entity.getIsImage();
        if (isImage != null) {
            // True is stored as 1 and false as 0; both readEntity methods turn the value back with
            // getShort != 0.
            stmt.bindLong(4, isImage ? 1L: 0L);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            // A null count is stored as NULL, not 0, and reads back as null.
            stmt.bindLong(5, count);
        }
 
        Double basePrice = entity.getBasePrice();
        if (basePrice != null) {
            stmt.bindDouble(6, basePrice);
        }
 
        Boolean isMainItem = entity.getIsMainItem();
        if (isMainItem != null) {
            stmt.bindLong(7, isMainItem ? 1L: 0L);
        }
 
        Integer luvCount = entity.getLuvCount();
        if (luvCount != null) {
            stmt.bindLong(8, luvCount);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(9, imageUrl);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(11, itemName);
        }
 
        Long categoryItemList = entity.getCategoryItemList();
        if (categoryItemList != null) {
            stmt.bindLong(12, categoryItemList);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; all reads add it, so they
        // still work when those columns do not begin at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CatogeryItemTable readEntity(Cursor cursor, int offset) {
        // Passes columns 0 to 10 to the constructor in order, and each NULL column becomes a null
        // argument; so count can come back null even though the field defaults to 0.
        CatogeryItemTable entity = new CatogeryItemTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // itemId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // branchId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // subItemId
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isImage
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // count
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // basePrice
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isMainItem
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // luvCount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imageUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // description
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // itemName
        );
        // CATEGORY_ITEM_LIST is not a constructor parameter, so it is read from offset 11 and set
        // separately.
        entity.setCategoryItemList(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CatogeryItemTable entity, int offset) {
        // Overwrites every persisted field of an existing instance in place, so its transient
        // watchers and isEditable keep their values.
        entity.setItemId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBranchId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubItemId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIsImage(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setBasePrice(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setIsMainItem(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setLuvCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setImageUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setItemName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCategoryItemList(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    @Override
    protected Long updateKeyAfterInsert(CatogeryItemTable entity, long rowId) {
        // rowId is the value SQLite returned for the insert; because ITEM_ID is the rowid alias,
        // it is the item's key, and writing it back gives an entity inserted with a null itemId
        // its id.
        entity.setItemId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CatogeryItemTable entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getItemId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh on these entities.
        return true;
    }
    
    /** Internal query to resolve the "catogeryItemTableList" to-many relationship of MenuCategoryTable. */
    public List<CatogeryItemTable> _queryMenuCategoryTable_CatogeryItemTableList(Long categoryItemList) {
        // The first caller to get the lock builds the query once, with null as a placeholder value
        // for CATEGORY_ITEM_LIST, and later callers reuse it. Without the lock, two threads could
        // each build the query.
        synchronized (this) {
            if (menuCategoryTable_CatogeryItemTableListQuery == null) {
                QueryBuilder<CatogeryItemTable> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CategoryItemList.eq(null));
                menuCategoryTable_CatogeryItemTableListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting parameter 0
        // here does not change the value another thread is running with. For example, a
        // MenuCategoryTable with id 7 gets every item whose CATEGORY_ITEM_LIST is 7.
        Query<CatogeryItemTable> query = menuCategoryTable_CatogeryItemTableListQuery.forCurrentThread();
        query.setParameter(0, categoryItemList);
        return query.list();
    }

}
