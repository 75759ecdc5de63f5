/*
 * Binds a ConfigDB to the INSERT OR IGNORE statement used by ConfigDAO_Impl.insertParam.
 */
package es.seldatro.android.asistencia.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.seldatro.android.asistencia.room.objects.ConfigDB;

class ConfigDAO_Impl$1 extends EntityInsertionAdapter<ConfigDB> {
    protected ConfigDAO_Impl$1(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Without a unique constraint, only the primary key can conflict, so a repeated id is
        // skipped.
        return "INSERT OR IGNORE INTO `configuracion` (`id`,`clave`,`valor`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ConfigDB configDB) {
        // A null id binds SQL NULL, so AUTOINCREMENT picks the next id; null clave or valor are
        // stored as NULL the same way.
        if (configDB.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, configDB.getId());
        }

        if (configDB.getClave() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, configDB.getClave());
        }

        if (configDB.getValor() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, configDB.getValor());
        }

    }
}
