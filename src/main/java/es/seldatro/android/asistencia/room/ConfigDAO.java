/*
 * Room data-access interface for the configuracion table: insert one row, list all rows, or delete
 * them all.
 */
package es.seldatro.android.asistencia.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import es.seldatro.android.asistencia.room.objects.ConfigDB;

import java.util.List;

@Dao
public interface ConfigDAO {

    /**
     * Returns the new row id; a row whose id already exists is skipped, not replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertParam(ConfigDB param);

    @Query("SELECT * FROM configuracion")
    List<ConfigDB> getAllParams();

    @Query("DELETE FROM configuracion")
    void deleteAllParams();
}
