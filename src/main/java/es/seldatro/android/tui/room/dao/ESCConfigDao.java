/*
 * Declares the escconfig queries that ESCConfigDao_Impl runs on the Room database.
 */
package es.seldatro.android.tui.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import es.seldatro.android.tui.room.objects.ESCConfig;

@Dao
public interface ESCConfigDao {

    /**
     * The LiveData emits null while the table is empty.
     */
    @Query("SELECT * FROM escconfig LIMIT 1")
    LiveData<ESCConfig> getAll();

    @Insert
    void insert(ESCConfig escConfig);

    @Query("DELETE FROM escconfig")
    void clear();
}
