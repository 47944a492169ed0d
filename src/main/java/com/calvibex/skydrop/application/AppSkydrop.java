package com.calvibex.skydrop.application;

import android.app.Application;

import com.calvibex.skydrop.DaoMaster;
import com.calvibex.skydrop.DaoSession;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Opens the app's database once and hands out its single DaoSession; sets up the image loader
 * that the menu list uses.
 */
public class AppSkydrop extends Application {
    private static final String DB_NAME = "skydrop-db";
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, DB_NAME, null).getWritableDatabase()).newSession();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
