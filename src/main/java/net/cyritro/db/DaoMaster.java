/*
 * Ties the six cache tables together at schema version 1: static helpers create or drop every
 * table, the open helpers hook table creation and upgrades into database opening, and a DaoMaster
 * instance registers each DAO class so it can hand out DaoSession objects built from one shared
 * set of DAO configurations. The expected order is to open a database through an open helper, wrap
 * it in DaoMaster, then call newSession.
 */
package net.cyritro.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to the open helpers; when it is higher than the version stored in an existing database
     * file, onUpgrade runs.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A table added to the schema must be added here, in dropAllTables and in the
        // constructor's registrations.
        AppCoreCacheDao.createTable(db, ifNotExists);
        ChallengesDataCacheDao.createTable(db, ifNotExists);
        EventsDataCacheDao.createTable(db, ifNotExists);
        NewsDataCacheDao.createTable(db, ifNotExists);
        NotificationPendingCacheDao.createTable(db, ifNotExists);
        PromotionsDataCacheDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppCoreCacheDao.dropTable(db, ifExists);
        ChallengesDataCacheDao.dropTable(db, ifExists);
        EventsDataCacheDao.dropTable(db, ifExists);
        NewsDataCacheDao.dropTable(db, ifExists);
        NotificationPendingCacheDao.dropTable(db, ifExists);
        PromotionsDataCacheDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is enough because onCreate runs only for a newly created database file, where
            // none of these tables exist.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and recreates them. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Any upgrade discards all cached rows: every table is dropped, with IF EXISTS so a
            // missing table is no error, then recreated empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AppCoreCacheDao.class);
        registerDaoClass(ChallengesDataCacheDao.class);
        registerDaoClass(EventsDataCacheDao.class);
        registerDaoClass(NewsDataCacheDao.class);
        registerDaoClass(NotificationPendingCacheDao.class);
        registerDaoClass(PromotionsDataCacheDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to a session-wide identity scope, so loading the same key twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Each call opens a new helper and writable database and builds a new master, so every
        // returned session is independent of earlier ones.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

}
