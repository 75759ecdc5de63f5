/*
 * Gives UI observers the LiveData of all UsoTui rows. It is fetched once, from a UsoTuiRepository
 * built on the application, when the view model is created, so every getAll call returns that same
 * LiveData.
 */
package es.seldatro.android.tui.room.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import es.seldatro.android.tui.room.objects.UsoTui;
import es.seldatro.android.tui.room.repository.UsoTuiRepository;

import java.util.List;

public class UsoTuiViewModel extends AndroidViewModel {

    private UsoTuiRepository repository;

    private LiveData<List<UsoTui>> allActions;

    public UsoTuiViewModel(Application application) {
        super(application);
        repository = new UsoTuiRepository(application);
        allActions = repository.getAll();
    }

    public LiveData<List<UsoTui>> getAll() { return allActions; }

}
