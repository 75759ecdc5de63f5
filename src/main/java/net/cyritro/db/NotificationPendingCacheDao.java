/*
 * Maps NotificationPendingCache entities to and from the two-column SQLite table
 * NotificationPendingCache for greenDAO. The table is keyed by the text column regkey and keeps
 * the serialized notification in pendingNotification. bindValues writes the key and the
 * notification as parameters 1 and 2. readKey and readEntity read them back from cursor columns
 * offset and offset + 1. These positions must match the Properties ordinals and the CREATE TABLE
 * order.
 */
package net.cyritro.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NotificationPendingCacheDao extends AbstractDao<NotificationPendingCache, String> {

    public static final String TABLENAME = "NotificationPendingCache";

    /**
     * Properties of entity NotificationPendingCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes regkey the primary key at ordinal 0; the notification text is
         * ordinal 1 in column pendingNotification.
         */
        public final static Property MRegKey = new Property(0, String.class, "mRegKey", true, "regkey");
        public final static Property MPendingNotificationSerialized = new Property(1, String.class, "mPendingNotificationSerialized", false, "pendingNotification");
    }


    public NotificationPendingCacheDao(DaoConfig config) {
        super(config);
    }

    public NotificationPendingCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked, making repeated creation a no-op instead of an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NotificationPendingCache\" (" +
                "\"regkey\" TEXT PRIMARY KEY NOT NULL ," + // 0: mRegKey
                "\"pendingNotification\" TEXT);"); // 1: mPendingNotificationSerialized
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NotificationPendingCache\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NotificationPendingCache entity) {
        // Clears earlier bindings so that a null field is stored as NULL rather than reusing the
        // previous entity's value.
        stmt.clearBindings();

        String mRegKey = entity.getMRegKey();
        if (mRegKey != null) {
            stmt.bindString(1, mRegKey);
        }

        // Reads through getMPendingNotificationSerialized, which returns the same field as the
        // entity's other notification getters.
        String mPendingNotificationSerialized = entity.getMPendingNotificationSerialized();
        if (mPendingNotificationSerialized != null) {
            stmt.bindString(2, mPendingNotificationSerialized);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NotificationPendingCache entity) {
        // Same two bindings as the DatabaseStatement overload, for an Android SQLiteStatement.
        stmt.clearBindings();

        String mRegKey = entity.getMRegKey();
        if (mRegKey != null) {
            stmt.bindString(1, mRegKey);
        }

        String mPendingNotificationSerialized = entity.getMPendingNotificationSerialized();
        if (mPendingNotificationSerialized != null) {
            stmt.bindString(2, mPendingNotificationSerialized);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; with offset 0 the key is column 0 and the notification
        // column 1.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public NotificationPendingCache readEntity(Cursor cursor, int offset) {
        // A NULL pendingNotification column yields an entity with a null notification rather than
        // an empty string.
        NotificationPendingCache entity = new NotificationPendingCache(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mRegKey
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // mPendingNotificationSerialized
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NotificationPendingCache entity, int offset) {
        // Fills an existing instance through the Serialized setter, matching the column layout of
        // the constructing readEntity.
        entity.setMRegKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMPendingNotificationSerialized(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final String updateKeyAfterInsert(NotificationPendingCache entity, long rowId) {
        // Returns the text key unchanged; rowId is not used because regkey, not the row id, is the
        // primary key.
        return entity.getMRegKey();
    }

    @Override
    public String getKey(NotificationPendingCache entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getMRegKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NotificationPendingCache entity) {
        // Requires a non-null entity and reports whether its regkey is set.
        return entity.getMRegKey() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows greenDAO to run updates on this entity type.
        return true;
    }

}
