/*
 * Holds the reusable DELETE FROM configuracion statement that ConfigDAO_Impl.deleteAllParams
 * acquires and releases.
 */
package es.seldatro.android.asistencia.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ConfigDAO_Impl$2 extends SharedSQLiteStatement {
    protected ConfigDAO_Impl$2(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM configuracion";
    }
}
