/*
 * Maps ChallengesDataCache objects to the ChallengesDataCache table for greenDAO, which calls
 * these overrides to create and drop the table, bind inserts and updates, and load objects from
 * cursors. Unlike AppCoreCacheDao, the key is a caller-supplied string, so the SQLite row id never
 * identifies an entity. Property ordinals set column order: ordinal n is cursor column offset + n
 * and statement parameter n + 1.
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
 * DAO for table "ChallengesDataCache".
*/
public class ChallengesDataCacheDao extends AbstractDao<ChallengesDataCache, String> {

    public static final String TABLENAME = "ChallengesDataCache";

    /**
     * Properties of entity ChallengesDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is declared NOT NULL in createTable; columns regkey, Challenges and
         * ChallengesCT differ from the field names, so queries should go through these Property
         * objects.
         */
        public final static Property MRegKey = new Property(0, String.class, "mRegKey", true, "regkey");
        public final static Property MSerializedChallenges = new Property(1, String.class, "mSerializedChallenges", false, "Challenges");
        public final static Property MChallengesCachedTimestamp = new Property(2, Long.class, "mChallengesCachedTimestamp", false, "ChallengesCT");
    }


    public ChallengesDataCacheDao(DaoConfig config) {
        super(config);
    }
    
    public ChallengesDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, a second call fails because the table already exists; true makes repeated
        // calls harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ChallengesDataCache\" (" +
                "\"regkey\" TEXT PRIMARY KEY NOT NULL ," + // 0: mRegKey
                "\"Challenges\" TEXT," + // 1: mSerializedChallenges
                "\"ChallengesCT\" INTEGER);"); // 2: mChallengesCachedTimestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ChallengesDataCache\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChallengesDataCache entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's values into
        // parameters this entity leaves null.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 NULL, which the NOT NULL primary key rejects, so such an
        // insert fails.
        String mRegKey = entity.getMRegKey();
        if (mRegKey != null) {
            stmt.bindString(1, mRegKey);
        }
 
        String mSerializedChallenges = entity.getMSerializedChallenges();
        if (mSerializedChallenges != null) {
            stmt.bindString(2, mSerializedChallenges);
        }
 
        Long mChallengesCachedTimestamp = entity.getMChallengesCachedTimestamp();
        if (mChallengesCachedTimestamp != null) {
            stmt.bindLong(3, mChallengesCachedTimestamp);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChallengesDataCache entity) {
        // Same bindings as the DatabaseStatement overload; a column change must be made in both.
        stmt.clearBindings();
 
        String mRegKey = entity.getMRegKey();
        if (mRegKey != null) {
            stmt.bindString(1, mRegKey);
        }
 
        String mSerializedChallenges = entity.getMSerializedChallenges();
        if (mSerializedChallenges != null) {
            stmt.bindString(2, mSerializedChallenges);
        }
 
        Long mChallengesCachedTimestamp = entity.getMChallengesCachedTimestamp();
        if (mChallengesCachedTimestamp != null) {
            stmt.bindLong(3, mChallengesCachedTimestamp);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChallengesDataCache readEntity(Cursor cursor, int offset) {
        // The timestamp at offset + 2 is read with getLong and boxed, or null for a NULL cell.
        ChallengesDataCache entity = new ChallengesDataCache(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mRegKey
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mSerializedChallenges
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // mChallengesCachedTimestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChallengesDataCache entity, int offset) {
        // Refreshes an existing object in place, copying nulls too, so it ends up matching the
        // row.
        entity.setMRegKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMSerializedChallenges(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMChallengesCachedTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(ChallengesDataCache entity, long rowId) {
        // Unchanged - already set
        return entity.getMRegKey();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ChallengesDataCache entity) {
        if(entity != null) {
            return entity.getMRegKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChallengesDataCache entity) {
        // Requires a non-null entity; true whenever mRegKey is set, whether or not the row exists.
        return entity.getMRegKey() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
