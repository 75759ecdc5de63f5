package es.seldatro.android.tui.room.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import es.seldatro.android.tui.room.VirtualDatabase;
import es.seldatro.android.tui.room.dao.ESCConfigDao;
import es.seldatro.android.tui.room.objects.ESCConfig;

/**
 * Gives the single ESCConfig row to readers as LiveData, taken from the shared VirtualDatabase.
 * insert replaces the stored config on the database's write executor, and Room then updates the
 * same LiveData.
 */
public class ESCConfigRepository {

    private static final String TAG = "ESCConfigRepository";

    private ESCConfigDao escConfigDao;

    private LiveData<ESCConfig> escConfig;

    public ESCConfigRepository(Context application){
        VirtualDatabase db = VirtualDatabase.getInstance(application);
        escConfigDao = db.escConfigDao();
        // The LiveData is obtained once. Later writes show up through it, so getAll always returns
        // this same object.
        escConfig = escConfigDao.getAll();
    }

    public LiveData<ESCConfig> getAll(){
        return escConfig;
    }

    public void insert(ESCConfig escConfig) {

        // The write runs on the shared executor, off the calling thread. insert returns before the
        // row is stored.
        VirtualDatabase.databaseWriteExecutor.execute(() -> clearAndInsert(escConfig));
    }


    private void clearAndInsert(ESCConfig escConfig) {

        // Clearing before inserting keeps at most one config row. Both steps run in one task on
        // the executor.
        escConfigDao.clear();
        escConfigDao.insert(escConfig);
    }
}
