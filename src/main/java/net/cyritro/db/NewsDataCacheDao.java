/*
 * Maps NewsDataCache entities to and from the SQLite table NewsDataCache for greenDAO. The table
 * has a text primary key regkey, the serialized news in news and a numeric timestamp in newsCT.
 * bindValues writes the three fields as statement parameters 1 to 3, and readKey and readEntity
 * read them back from the cursor starting at a given offset. Column order, Properties ordinals,
 * bind indexes and cursor offsets all depend on one another and must change together.
 */
package net.cyritro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NewsDataCacheDao extends AbstractDao<NewsDataCache, String> {

    public static final String TABLENAME = "NewsDataCache";

    /**
     * Properties of entity NewsDataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the column positions; the true flag marks regkey as the primary
         * key.
         */
        public final static Property MRegKey = new Property(0, String.class, "mRegKey", true, "regkey");
        public final static Property MSerializedNews = new Property(1, String.class, "mSerializedNews", false, "news");
        public final static Property MNewsCachedTimestamp = new Property(2, Long.class, "mNewsCachedTimestamp", false, "newsCT");
    }


    public NewsDataCacheDao(DaoConfig config) {
        super(config);
    }

    public NewsDataCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NewsDataCache\" (" +
                "\"regkey\" TEXT PRIMARY KEY NOT NULL ," + // 0: mRegKey
                "\"news\" TEXT," + // 1: mSerializedNews
                "\"newsCT\" INTEGER);"); // 2: mNewsCachedTimestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error instead of being skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NewsDataCache\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NewsDataCache entity) {
        // Clearing first means any null field below stays unbound and is written as NULL, not as
        // the last entity's value.
        stmt.clearBindings();
 
        String mRegKey = entity.getMRegKey();
        if (mRegKey != null) {
            // Binding index 1 corresponds to regkey; a null key stays unbound and then breaks the
            // NOT NULL primary key on insert.
            stmt.bindString(1, mRegKey);
        }
 
        String mSerializedNews = entity.getMSerializedNews();
        if (mSerializedNews != null) {
            stmt.bindString(2, mSerializedNews);
        }
 
        Long mNewsCachedTimestamp = entity.getMNewsCachedTimestamp();
        if (mNewsCachedTimestamp != null) {
            stmt.bindLong(3, mNewsCachedTimestamp);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NewsDataCache entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must stay
        // in step.
        stmt.clearBindings();
 
        String mRegKey = entity.getMRegKey();
        if (mRegKey != null) {
            stmt.bindString(1, mRegKey);
        }
 
        String mSerializedNews = entity.getMSerializedNews();
        if (mSerializedNews != null) {
            stmt.bindString(2, mSerializedNews);
        }
 
        Long mNewsCachedTimestamp = entity.getMNewsCachedTimestamp();
        if (mNewsCachedTimestamp != null) {
            stmt.bindLong(3, mNewsCachedTimestamp);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 0, so with offset 3 the key is taken from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public NewsDataCache readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so SQL NULL becomes Java null; with offset 0, news is
        // column 1 and newsCT column 2.
        NewsDataCache entity = new NewsDataCache(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mRegKey
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mSerializedNews
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // mNewsCachedTimestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewsDataCache entity, int offset) {
        // Overwrites every field of the given instance, including the key, from the cursor row.
        entity.setMRegKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMSerializedNews(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMNewsCachedTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    public final String updateKeyAfterInsert(NewsDataCache entity, long rowId) {
        // Returns the key the entity already carries; the SQLite rowId plays no part because the
        // key is text.
        return entity.getMRegKey();
    }
    
    @Override
    public String getKey(NewsDataCache entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getMRegKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsDataCache entity) {
        // True only when regkey is set; the entity itself must be non-null.
        return entity.getMRegKey() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Marks this entity type as updatable for greenDAO.
        return true;
    }
    
}
