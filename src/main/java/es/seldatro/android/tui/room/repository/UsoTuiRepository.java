package es.seldatro.android.tui.room.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import es.seldatro.android.tui.room.VirtualDatabase;
import es.seldatro.android.tui.room.dao.UsoTuiDao;
import es.seldatro.android.tui.room.objects.UsoTui;

import java.util.List;

/**
 * Holds the list of UsoTui rows as LiveData from the shared VirtualDatabase. insert replaces the
 * whole table in the background, and observers of getAll receive the new list.
 */
public class UsoTuiRepository {

    private static final String TAG = "UsoTuiRepository";

    private UsoTuiDao usoTuiDao;

    private LiveData<List<UsoTui>> allActions;

    public UsoTuiRepository(Context application){
        VirtualDatabase db = VirtualDatabase.getInstance(application);
        usoTuiDao = db.actionDao();
        allActions = usoTuiDao.getAll();
    }


    public LiveData<List<UsoTui>> getAll(){
        return allActions;
    }

    public void insert(List<UsoTui> usostui) {
        // Runs on the database write executor and returns before the table changes.
        VirtualDatabase.databaseWriteExecutor.execute(() -> clearAndInsert(usostui));
    }


    private void clearAndInsert(List<UsoTui> usostui) {
        // The clear always runs, but the insert only runs for a non-null list. So insert(null)
        // leaves the table empty.
        usoTuiDao.clear();
        if(usostui != null)
            usoTuiDao.insert(usostui);
    }
}
