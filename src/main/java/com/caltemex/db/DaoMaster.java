/*
 * Builds the SQLite schema for six cache tables and hands out sessions over it. OpenHelper creates
 * the tables when the database file is new, and DevOpenHelper rebuilds them through dropAllTables
 * and createAllTables when the stored version differs from SCHEMA_VERSION. Constructing a
 * DaoMaster registers each DAO class, which fills the config map that every new DaoSession copies.
 * newDevSession runs helper, master and session in one call.
 */
package com.caltemex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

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
     * The open helpers store this version in the database file; raising it makes an existing file
     * go through onUpgrade, which in DevOpenHelper deletes every cached row.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false each table is created with a plain create statement, which fails
        // if that table already exists.
        AppCoreCacheDao.createTable(db, ifNotExists);
        ChallengesDataCacheDao.createTable(db, ifNotExists);
        EventsDataCacheDao.createTable(db, ifNotExists);
        NewsDataCacheDao.createTable(db, ifNotExists);
        NotificationPendingCacheDao.createTable(db, ifNotExists);
        PromotionsDataCacheDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped instead of raising an error, so onUpgrade
        // still works on a partly built schema.
        AppCoreCacheDao.dropTable(db, ifExists);
        ChallengesDataCacheDao.dropTable(db, ifExists);
        EventsDataCacheDao.dropTable(db, ifExists);
        NewsDataCacheDao.dropTable(db, ifExists);
        NotificationPendingCacheDao.dropTable(db, ifExists);
        PromotionsDataCacheDao.dropTable(db, ifExists);
    }

    /** Opens a writable database with a {@link DevOpenHelper} and starts a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, so onCreate or onUpgrade runs here, before the
        // master is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false relies on onCreate running only against a new file that holds no
            // tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping first lets onCreate use plain create statements; all cached rows are lost
            // whatever the two version numbers are.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds the DaoConfig that sessions later clone; DaoSession fails on any
        // DAO class not registered here.
        registerDaoClass(AppCoreCacheDao.class);
        registerDaoClass(ChallengesDataCacheDao.class);
        registerDaoClass(EventsDataCacheDao.class);
        registerDaoClass(NewsDataCacheDao.class);
        registerDaoClass(NotificationPendingCacheDao.class);
        registerDaoClass(PromotionsDataCacheDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
