/*
 * Runs a contact directory search for a UI. The constructor injects a repository factory and asks
 * it for the repository keyed by this class. Each search call hands back a new LiveData that the
 * repository callback fills. Errors go to a single LiveData that is shared across searches and
 * cleared at the start of each non-empty search.
 */
package net.cyritro.dyndirectory.ui.activities.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import net.cyritro.dyndirectory.Directory;
import net.cyritro.dyndirectory.di.factories.DirRepositoryFactory;
import net.cyritro.dyndirectory.network.responses.DirContactsResponse;
import net.cyritro.dyndirectory.ui.activities.mvvm.repository.DirRepository;
import net.cyritro.libuniversiacore.PaginationController;
import net.cyritro.libuniversiacore.StringUtils;

public final class DirViewModel extends ViewModel {

    private DirRepository dirRepository;

    @Inject
    DirRepositoryFactory repositoryFactory;

    private MutableLiveData<DirContactsResponse> contactsResponse = new MutableLiveData<>();
    private final MutableLiveData<Integer> error = new MutableLiveData<>();

    public DirRepository getDirRepository() {
        return dirRepository;
    }

    /**
     * Injection and lookup are skipped when the component or the factory is missing, which leaves
     * dirRepository null; a non-empty search needs it to be set.
     */
    public DirViewModel() {

        if(Directory.getDirectoryComponent() != null)
            Directory.getDirectoryComponent().injectDeps(this);
        if (repositoryFactory != null)
            dirRepository = repositoryFactory.getRepository(getClass());
    }

    public MutableLiveData<DirContactsResponse> getDirectoryContactsResponse(PaginationController paginationController, String search) {

        // A null or empty search skips the repository, so the returned LiveData never receives a
        // value and the error value is left as it was.
        contactsResponse = new MutableLiveData<>(); // clean live data with previous search

        if (!StringUtils.isEmptyOrNull(search)) {

            error.postValue(null);
            // Captured locally so that a late callback posts into the LiveData this call returned,
            // not into one a later search has since put in the field.
            final MutableLiveData<DirContactsResponse> response = contactsResponse;
            // Consult dir api REST
            dirRepository.directorySearch(paginationController, search, new DirRepository.ContactsListener() {
                @Override
                public void onContactsReceived(DirContactsResponse... args) {
                    // Only the first response in args is posted; postValue lets the callback
                    // arrive on any thread.
                    response.postValue(args[0]);
                }

                @Override
                public void onContactsError(int errorCode) {
                    error.postValue(errorCode);
                }
            });
        }

        return contactsResponse;
    }


    public MutableLiveData<Integer> getError() {
        return error;
    }
}
