/*
 * Carries out ConfigDAO against the configuracion table through the owning RoomDatabase. Inserts
 * go through the insertion adapter and the delete through a shared statement, each inside its own
 * transaction. Reads build a fresh query and map every cursor row to a ConfigDB.
 */
package es.seldatro.android.asistencia.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.seldatro.android.asistencia.room.objects.ConfigDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDAO_Impl implements ConfigDAO {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ConfigDB> __insertionAdapterOfConfigDB;

    // Reusable statement; it must be released after every acquire so later calls can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllParams;

    public ConfigDAO_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;

        this.__insertionAdapterOfConfigDB = new ConfigDAO_Impl$1(roomDatabase);

        this.__preparedStmtOfDeleteAllParams = new ConfigDAO_Impl$2(roomDatabase);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAllParams() {
        // Room check that this blocking call is not made while a suspending transaction holds the
        // database.
        this.__db.assertNotSuspendingTransaction();

        SupportSQLiteStatement supportSQLiteStatement = this.__preparedStmtOfDeleteAllParams.acquire();

        // If a caller's transaction is already open, this nested one commits only when that one
        // does.
        this.__db.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();

        } finally {
            this.__db.endTransaction();
            // Released only after the transaction ends, even when the delete throws.
            this.__preparedStmtOfDeleteAllParams.release(supportSQLiteStatement);
        }
    }

    @Override
    public List<ConfigDB> getAllParams() {

        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM configuracion", 0);

        this.__db.assertNotSuspendingTransaction();

        // No copy of the cursor and no cancellation signal are requested.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {

            // Columns are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws instead of reading wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int claveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clave");
            int valorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valor");

            // Sized to the row count; an empty table yields an empty list, not null.
            ArrayList<ConfigDB> params = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ConfigDB configDB = new ConfigDB();

                // NULL columns become null fields, not 0 or empty strings.
                Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                configDB.setId(id);

                String clave = cursor.isNull(claveIndex) ? null : cursor.getString(claveIndex);
                configDB.setClave(clave);

                String valor = cursor.isNull(valorIndex) ? null : cursor.getString(valorIndex);
                configDB.setValor(valor);

                params.add(configDB);
            }

            return params;

        } finally {
            // The cursor is closed and the pooled query released even if mapping a row throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public long insertParam(ConfigDB param) {
        this.__db.assertNotSuspendingTransaction();

        this.__db.beginTransaction();
        try {
            // Returns the new rowid, or -1 when OR IGNORE skipped the row because its id already
            // exists.
            long insertedId = this.__insertionAdapterOfConfigDB.insertAndReturnId(param);
            this.__db.setTransactionSuccessful();

            return insertedId;

        } finally {
            this.__db.endTransaction();
        }
    }
}
