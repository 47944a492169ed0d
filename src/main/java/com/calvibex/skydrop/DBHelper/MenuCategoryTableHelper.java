/*
 * Static helpers that create, read and delete MenuCategoryTable rows. They follow the same pattern
 * as the cart helper: each call fetches the DAO from the DaoSession on the AppSkydrop application
 * and keeps no state.
 */
package com.calvibex.skydrop.DBHelper;

import android.content.Context;

import com.calvibex.skydrop.MenuCategoryTable;
import com.calvibex.skydrop.MenuCategoryTableDao;
import com.calvibex.skydrop.application.AppSkydrop;

import java.util.List;

/**
 * <p>
 * Utility class for performing the CRUD operation on {@link MenuCategoryTable}
 * using {@link DaoSession}
 * </p>
 */
public class MenuCategoryTableHelper {
    public static void insertOrUpdate(Context context, MenuCategoryTable entity) {
        getMenuCategoryTableDao(context).insertOrReplace(entity);
    }

    public static void clearAllMenuData(Context context) {
        getMenuCategoryTableDao(context).deleteAll();
    }

    /**
     * Loads the row by rowid and passes it to delete. Nothing is caught here, so any exception
     * from the lookup or the delete reaches the caller.
     */
    public static void deleteLineWithId(Context context, long key) {
        getMenuCategoryTableDao(context).delete(getMenuCategoryTableForId(context, key));
    }

    public static List<MenuCategoryTable> getAllLines(Context context) {
        return getMenuCategoryTableDao(context).loadAll();
    }

    /**
     * The lookup is by SQLite rowid.
     */
    public static MenuCategoryTable getMenuCategoryTableForId(Context context, long id) {
        return getMenuCategoryTableDao(context).loadByRowId(id);
    }

    /**
     * The cast requires that the application object behind any Context passed in is an AppSkydrop.
     */
    private static MenuCategoryTableDao getMenuCategoryTableDao(Context c) {
        return ((AppSkydrop) c.getApplicationContext()).getDaoSession()
                .getMenuCategoryTableDao();
    }
}
