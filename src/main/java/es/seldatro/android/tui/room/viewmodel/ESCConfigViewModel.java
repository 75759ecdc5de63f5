package es.seldatro.android.tui.room.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import es.seldatro.android.tui.room.objects.ESCConfig;
import es.seldatro.android.tui.room.repository.ESCConfigRepository;

/**
 * Lets UI components observe the stored ESCConfig through a repository that is created per
 * ViewModel. It offers no writes.
 */
public class ESCConfigViewModel extends AndroidViewModel {


    private ESCConfigRepository repository;

    private LiveData<ESCConfig> escConfig;

    public ESCConfigViewModel (Application application) {
        super(application);
        repository = new ESCConfigRepository(application);
        // The LiveData is taken once at construction and survives configuration changes together
        // with the ViewModel.
        escConfig = repository.getAll();
    }

    public LiveData<ESCConfig> getAll() { return escConfig; }

}
