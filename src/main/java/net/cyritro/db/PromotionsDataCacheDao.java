/*
 * Maps PromotionsDataCache entities to and from the SQLite table PromotionsDataCache for greenDAO.
 * The table is keyed by the text column regkey, with the serialized promotions in promotions and a
 * numeric timestamp in promotionsCT. bindValues turns an entity into statement parameters 1 to 3.
 * readKey and the two readEntity methods read the same three columns from a cursor at a given
 * offset. Column order, Properties ordinals, bind indexes and cursor offsets are tied together and
 * must change as one.
 */
package net.cyritro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PromotionsDataCacheDao extends AbstractDao<PromotionsDataCache, String> {

    public static final String TABLENAME = "PromotionsDataCache";

    /**
     * Properties of entity PromotionsDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks regkey as the primary key; ordinals 1 and 2 are
         * promotions and promotionsCT, matching the table's column order.
         */
        public final static Property MRegKey = new Property(0, String.class, "mRegKey", true, "regkey");
        public final static Property MSerializedPromos = new Property(1, String.class, "mSerializedPromos", false, "promotions");
        public final static Property MPromotionsCachedTimestamp = new Property(2, Long.class, "mPromotionsCachedTimestamp", false, "promotionsCT");
    }


    public PromotionsDataCacheDao(DaoConfig config) {
        super(config);
    }

    public PromotionsDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "PromotionsDataCache", so an existing table is left as is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PromotionsDataCache\" (" +
                "\"regkey\" TEXT PRIMARY KEY NOT NULL ," + // 0: mRegKey
                "\"promotions\" TEXT," + // 1: mSerializedPromos
                "\"promotionsCT\" INTEGER);"); // 2: mPromotionsCachedTimestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adds IF EXISTS only on request; without it, dropping a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PromotionsDataCache\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PromotionsDataCache entity) {
        // The statement may still hold the previous entity's values, so clearing ensures a null
        // field below ends up as NULL.
        stmt.clearBindings();
 
        String mRegKey = entity.getMRegKey();
        if (mRegKey != null) {
            // Parameter 1 is regkey; leaving it unbound for a null key makes the NOT NULL primary
            // key reject the row.
            stmt.bindString(1, mRegKey);
        }
 
        String mSerializedPromos = entity.getMSerializedPromos();
        if (mSerializedPromos != null) {
            stmt.bindString(2, mSerializedPromos);
        }
 
        Long mPromotionsCachedTimestamp = entity.getMPromotionsCachedTimestamp();
        if (mPromotionsCachedTimestamp != null) {
            // The boxed Long is unboxed into bindLong only after the null check, so a null
            // timestamp is stored as NULL rather than throwing.
            stmt.bindLong(3, mPromotionsCachedTimestamp);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PromotionsDataCache entity) {
        // Same binding sequence as the DatabaseStatement overload, for Android's SQLiteStatement.
        stmt.clearBindings();
 
        String mRegKey = entity.getMRegKey();
        if (mRegKey != null) {
            stmt.bindString(1, mRegKey);
        }
 
        String mSerializedPromos = entity.getMSerializedPromos();
        if (mSerializedPromos != null) {
            stmt.bindString(2, mSerializedPromos);
        }
 
        Long mPromotionsCachedTimestamp = entity.getMPromotionsCachedTimestamp();
        if (mPromotionsCachedTimestamp != null) {
            stmt.bindLong(3, mPromotionsCachedTimestamp);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column; with offset 0 that is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PromotionsDataCache readEntity(Cursor cursor, int offset) {
        // isNull turns SQL NULL into Java null for each column; with offset 0, promotions is
        // column 1 and promotionsCT column 2.
        PromotionsDataCache entity = new PromotionsDataCache(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mRegKey
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mSerializedPromos
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // mPromotionsCachedTimestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PromotionsDataCache entity, int offset) {
        // Overwrites all three fields of the given instance from the cursor, in the same column
        // layout as the constructing readEntity.
        entity.setMRegKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMSerializedPromos(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMPromotionsCachedTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    public final String updateKeyAfterInsert(PromotionsDataCache entity, long rowId) {
        // Hands back the existing text key; rowId is ignored because regkey is the primary key.
        return entity.getMRegKey();
    }
    
    @Override
    public String getKey(PromotionsDataCache entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getMRegKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PromotionsDataCache entity) {
        // The entity must be non-null; the result is true only when its regkey is set.
        return entity.getMRegKey() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Lets greenDAO apply updates to this entity type.
        return true;
    }
    
}
