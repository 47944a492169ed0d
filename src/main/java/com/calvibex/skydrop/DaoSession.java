/*
 * Ties the two greenDAO DAOs to one SQLite database. Each DAO gets its own copy of the
 * configuration from the shared map, with an identity scope of the requested type, and is
 * registered under its entity class so that the session's generic operations can find it. clear
 * empties both identity caches.
 */
package com.calvibex.skydrop;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig catogeryItemTableDaoConfig;
    private final DaoConfig menuCategoryTableDaoConfig;

    private final CatogeryItemTableDao catogeryItemTableDao;
    private final MenuCategoryTableDao menuCategoryTableDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that the identity scope set up next belongs to this session alone and is not
        // shared with other sessions built from the same map.
        catogeryItemTableDaoConfig = daoConfigMap.get(CatogeryItemTableDao.class).clone();
        catogeryItemTableDaoConfig.initIdentityScope(type);

        menuCategoryTableDaoConfig = daoConfigMap.get(MenuCategoryTableDao.class).clone();
        menuCategoryTableDaoConfig.initIdentityScope(type);

        catogeryItemTableDao = new CatogeryItemTableDao(catogeryItemTableDaoConfig, this);
        menuCategoryTableDao = new MenuCategoryTableDao(menuCategoryTableDaoConfig, this);

        registerDao(CatogeryItemTable.class, catogeryItemTableDao);
        registerDao(MenuCategoryTable.class, menuCategoryTableDao);
    }
    
    /**
     * After this, reads build fresh objects from the database instead of returning cached
     * instances.
     */
    public void clear() {
        catogeryItemTableDaoConfig.getIdentityScope().clear();
        menuCategoryTableDaoConfig.getIdentityScope().clear();
    }

    public CatogeryItemTableDao getCatogeryItemTableDao() {
        return catogeryItemTableDao;
    }

    public MenuCategoryTableDao getMenuCategoryTableDao() {
        return menuCategoryTableDao;
    }

}
