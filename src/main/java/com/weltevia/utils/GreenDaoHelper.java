package com.weltevia.utils;

import android.content.Context;

import com.weltevia.base.BaseApplication;
import com.weltevia.greendao.DaoMaster;
import com.weltevia.greendao.DaoSession;

/**
 * Opens the app's greenDAO database once, on first use, and hands out its session.
 */
public class GreenDaoHelper {
    private static final String DB_NAME = "weltevia.db";
    private static GreenDaoHelper instance;
    private final Context mContext;
    private final DaoSession mDaoSession;

    private GreenDaoHelper(Context context) {
        mContext = context;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Opened again only for another application instance (a fresh process, or a test).
     */
    public static synchronized GreenDaoHelper getInstance() {
        if (instance == null || instance.mContext != BaseApplication.applicationContext) {
            instance = new GreenDaoHelper(BaseApplication.applicationContext);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
