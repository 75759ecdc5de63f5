/*
 * Maps AppCoreCache objects to the AppCoreDataCache table for greenDAO, which calls these
 * overrides to create the table, bind insert and update statements, and rebuild objects from
 * cursors. Property ordinals fix column positions: ordinal n is cursor column offset + n and
 * statement parameter n + 1, so createTable, both bind methods and both read methods must keep the
 * same order. The key column is the SQLite row id, written back after insert.
 */
package net.cyritro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AppCoreDataCache".
*/
public class AppCoreCacheDao extends AbstractDao<AppCoreCache, Long> {

    public static final String TABLENAME = "AppCoreDataCache";

    /**
     * Properties of entity AppCoreCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Field and column names differ, as with backgroundTimeStamp stored in
         * startBackgroundTimestamp; query builders should use these Property objects rather than
         * the raw names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppInfo = new Property(1, String.class, "appInfo", false, "appinfo");
        public final static Property UserInfo = new Property(2, String.class, "userInfo", false, "userinfo");
        public final static Property BackgroundTimeStamp = new Property(3, Long.class, "backgroundTimeStamp", false, "startBackgroundTimestamp");
    }


    public AppCoreCacheDao(DaoConfig config) {
        super(config);
    }
    
    public AppCoreCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, a second call fails because the table already exists; true makes repeated
        // calls harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AppCoreDataCache\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"appinfo\" TEXT," + // 1: appInfo
                "\"userinfo\" TEXT," + // 2: userInfo
                "\"startBackgroundTimestamp\" INTEGER);"); // 3: backgroundTimeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AppCoreDataCache\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AppCoreCache entity) {
        // The statement is reused, so clearing first matters: a null field skips its bind, and the
        // cleared parameter then goes in as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns a fresh row id to the INTEGER
        // PRIMARY KEY column on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appInfo = entity.getAppInfo();
        if (appInfo != null) {
            stmt.bindString(2, appInfo);
        }
 
        String userInfo = entity.getUserInfo();
        if (userInfo != null) {
            stmt.bindString(3, userInfo);
        }
 
        Long backgroundTimeStamp = entity.getBackgroundTimeStamp();
        if (backgroundTimeStamp != null) {
            stmt.bindLong(4, backgroundTimeStamp);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AppCoreCache entity) {
        // Same bindings as the DatabaseStatement overload; a column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appInfo = entity.getAppInfo();
        if (appInfo != null) {
            stmt.bindString(2, appInfo);
        }
 
        String userInfo = entity.getUserInfo();
        if (userInfo != null) {
            stmt.bindString(3, userInfo);
        }
 
        Long backgroundTimeStamp = entity.getBackgroundTimeStamp();
        if (backgroundTimeStamp != null) {
            stmt.bindLong(4, backgroundTimeStamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset allows reading from a wider cursor; with offset 3 the id comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppCoreCache readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null field rather than 0 or an empty string.
        AppCoreCache entity = new AppCoreCache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appInfo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userInfo
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // backgroundTimeStamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppCoreCache entity, int offset) {
        // Overwrites every field in place, nulls included, so nothing from the object's earlier
        // state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppInfo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserInfo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBackgroundTimeStamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(AppCoreCache entity, long rowId) {
        // If the insert produced row id 42, the entity's id becomes 42 and 42 is returned as its
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppCoreCache entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AppCoreCache entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
