/*
 * Static helpers that create, read, delete and total the cart item rows stored as
 * CatogeryItemTable entities. Each call fetches the DAO again through getCatogeryItemTableDao,
 * which takes it from the DaoSession on the AppSkydrop application, so no state is kept between
 * calls. The Context passed in must belong to an AppSkydrop application.
 */
package com.calvibex.skydrop.DBHelper;

import android.content.Context;
import android.database.Cursor;

import com.calvibex.skydrop.CatogeryItemTable;
import com.calvibex.skydrop.CatogeryItemTableDao;
import com.calvibex.skydrop.application.AppSkydrop;

import java.util.List;

/**
 * <p>
 * Utility class for performing the CRUD operation on {@link CatogeryItemTable}
 * using {@link DaoSession}
 * </p>
 */

public class CategoryItemHelper {
    public static void insertOrUpdate(Context context, CatogeryItemTable entity) {
        getCatogeryItemTableDao(context).insertOrReplace(entity);
    }

    public static void clearAllCatData(Context context) {
        getCatogeryItemTableDao(context).deleteAll();
    }

    /**
     * The row is first loaded by rowid and then handed to delete. Any exception from either step
     * is printed and not rethrown, so the caller cannot tell whether a row was removed.
     */
    public static void deleteCatogeryItemWithId(Context context, long key) {
        try {
            getCatogeryItemTableDao(context).delete(getCatogeryItemForId(context, key));
        } catch (Exception e) {
            System.out.print(e);
        }
    }

    public static List<CatogeryItemTable> getAllCatogeryItemTable(Context context) {
        return getCatogeryItemTableDao(context).loadAll();
    }

    public static int getSumOfItemQuantity(Context context) {
        // Adds up the Count column over every cart row. For example, rows with counts 2 and 3 give
        // 5. The finally block closes the cursor even if reading it throws.
        Cursor cursor = getCatogeryItemTableDao(context).getDatabase().rawQuery("SELECT SUM (Count) as Count FROM CATOGERY_ITEM_TABLE", null);
        try {
            // SUM over no rows is NULL, which getInt reads as 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }


    /**
     * The lookup is by SQLite rowid, which is the key that deleteCatogeryItemWithId passes in.
     */
    public static CatogeryItemTable getCatogeryItemForId(Context context, long id) {
        return getCatogeryItemTableDao(context).loadByRowId(id);
    }

    /**
     * Casts the application context to AppSkydrop, so any other application class fails here with
     * a ClassCastException.
     */
    private static CatogeryItemTableDao getCatogeryItemTableDao(Context context) {
        return ((AppSkydrop) context.getApplicationContext())
                .getDaoSession().getCatogeryItemTableDao();
    }
}
