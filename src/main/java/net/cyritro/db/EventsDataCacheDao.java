/*
 * Maps EventsDataCache entities to and from the SQLite table EventsDataCache for greenDAO. The
 * table is keyed by the text column regkey, with the serialized events in events and a numeric
 * timestamp in eventsCT. Writes pass through bindValues, which fills statement parameters 1 to 3
 * in column order. Reads pass through readKey and readEntity, which take the same columns from a
 * cursor offset. The Properties ordinals, the CREATE TABLE order, the bind indexes and the cursor
 * offsets must stay aligned, or values land in the wrong columns.
 */
package net.cyritro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class EventsDataCacheDao extends AbstractDao<EventsDataCache, String> {

    public static final String TABLENAME = "EventsDataCache";

    /**
     * Properties of entity EventsDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks regkey as the primary key; ordinals 0 to 2 follow the
         * column order that createTable and the cursor reads use.
         */
        public final static Property MRegKey = new Property(0, String.class, "mRegKey", true, "regkey");
        public final static Property MSerializedEvents = new Property(1, String.class, "mSerializedEvents", false, "events");
        public final static Property MEventsCachedTimestamp = new Property(2, Long.class, "mEventsCachedTimestamp", false, "eventsCT");
    }


    public EventsDataCacheDao(DaoConfig config) {
        super(config);
    }

    public EventsDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is CREATE TABLE IF NOT EXISTS, so calling it against
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EventsDataCache\" (" +
                "\"regkey\" TEXT PRIMARY KEY NOT NULL ," + // 0: mRegKey
                "\"events\" TEXT," + // 1: mSerializedEvents
                "\"eventsCT\" INTEGER);"); // 2: mEventsCachedTimestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EventsDataCache\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, EventsDataCache entity) {
        // Statements are reused across entities, so bindings are cleared first; a null field then
        // stays unbound and is stored as SQL NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        String mRegKey = entity.getMRegKey();
        if (mRegKey != null) {
            // A null key is left unbound, so the NOT NULL primary key rejects the row.
            stmt.bindString(1, mRegKey);
        }
 
        String mSerializedEvents = entity.getMSerializedEvents();
        if (mSerializedEvents != null) {
            stmt.bindString(2, mSerializedEvents);
        }
 
        Long mEventsCachedTimestamp = entity.getMEventsCachedTimestamp();
        if (mEventsCachedTimestamp != null) {
            stmt.bindLong(3, mEventsCachedTimestamp);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, EventsDataCache entity) {
        // Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement;
        // both must bind identical indexes.
        stmt.clearBindings();
 
        String mRegKey = entity.getMRegKey();
        if (mRegKey != null) {
            stmt.bindString(1, mRegKey);
        }
 
        String mSerializedEvents = entity.getMSerializedEvents();
        if (mSerializedEvents != null) {
            stmt.bindString(2, mSerializedEvents);
        }
 
        Long mEventsCachedTimestamp = entity.getMEventsCachedTimestamp();
        if (mEventsCachedTimestamp != null) {
            stmt.bindLong(3, mEventsCachedTimestamp);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; with offset 0 the key is
        // column 0, events column 1 and eventsCT column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public EventsDataCache readEntity(Cursor cursor, int offset) {
        // The isNull checks turn SQL NULL into Java null, so a missing timestamp comes back as a
        // null Long rather than a number.
        EventsDataCache entity = new EventsDataCache(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mRegKey
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mSerializedEvents
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // mEventsCachedTimestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EventsDataCache entity, int offset) {
        // Refills an existing instance in place, using the same column layout as the constructing
        // readEntity.
        entity.setMRegKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMSerializedEvents(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMEventsCachedTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    public final String updateKeyAfterInsert(EventsDataCache entity, long rowId) {
        // rowId is ignored because the key is the text regkey, which the entity already holds
        // before the insert.
        return entity.getMRegKey();
    }
    
    @Override
    public String getKey(EventsDataCache entity) {
        if(entity != null) {
            return entity.getMRegKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EventsDataCache entity) {
        // Dereferences entity directly, so callers must pass a non-null entity.
        return entity.getMRegKey() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells greenDAO that entities of this type may be updated.
        return true;
    }
    
}
