/*
 * Room DAO for the usostui table that lets callers observe all rows as LiveData, insert a batch of
 * UsoTui rows, or delete every row.
 */
package es.seldatro.android.tui.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import es.seldatro.android.tui.room.objects.UsoTui;

import java.util.List;

@Dao
public interface UsoTuiDao {

    @Query("SELECT * FROM usostui")
    LiveData<List<UsoTui>> getAll();

    @Insert
    void insert(List<UsoTui> usostui);

    @Query("DELETE FROM usostui")
    void clear();
}
