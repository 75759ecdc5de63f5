/*
 * Exposes attendance list and attendance detail data from the repository to the UI as LiveData,
 * with loading and error streams shared by both. The constructor injects dependencies and takes
 * the repository from the factory. Each fetch method clears the error, may raise the loading flag
 * and hands the repository a listener. That listener posts the result or the error code and then
 * lowers the loading flag. Results arrive later, so callers observe the returned LiveData instead
 * of reading its value at once.
 */
package net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.di.factories.SymRepositoryFactory;
import net.cyritro.dynsymposium.network.responses.SymAttendanceDetailsResponse;
import net.cyritro.dynsymposium.network.responses.SymAttendancesResponse;
import net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.repository.SymAttendancesListRepository;
import net.cyritro.libuniversiacore.PaginationController;
import net.cyritro.libuniversiacore.PaginationParams;
import net.cyritro.libuniversiacore.StringUtils;

public class SymAttendancesListViewModel extends ViewModel {

    /**
     * Reused for every list call; each page response replaces the previous value, so observers see
     * only the latest page, not an accumulated list.
     */
    private final MutableLiveData<SymAttendancesResponse> attendancesData = new MutableLiveData<>();
    /**
     * Not final because getAttendanceDetails replaces it on each call.
     */
    private MutableLiveData<SymAttendanceDetailsResponse> attendanceDetailsData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Null means no error; both fetch paths reset it to null before starting, and both write into
     * the same instance.
     */
    private final MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    // Repository
    private final SymAttendancesListRepository repository;

    // Factories
    @Inject
    SymRepositoryFactory repositoryFactory;

    public SymAttendancesListViewModel() {
        // Injection must come before the next line, because repositoryFactory is only filled in by
        // this call.
        Symposium.getSymposiumComponent().injectDeps(this);
        // The factory is keyed by this class and its result is cast, so it must map this class to
        // a SymAttendancesListRepository or the cast throws.
        repository = (SymAttendancesListRepository) repositoryFactory.getRepository(getClass());
    }

    public SymAttendancesListRepository getAttendancesRepository() {
        return repository;
    }

    public MutableLiveData<SymAttendancesResponse> getAttendances(PaginationController controller) {
        errorCode.postValue(null);
        PaginationParams params = controller.getPagination();
        // Only the first block raises the loading flag: block 1 shows it, while block 2 and later
        // do not. Every response or error still sets it to false.
        if (params.getBlock() == 1) {
            loadingState.postValue(true);
        }

        repository.getAttendances(params.getBlock(), params.getRows(), new SymAttendancesListRepository.AttendancesListener() {
            @Override
            public void onAttendancesReceived(SymAttendancesResponse data) {
                // A null response leaves the earlier page in place but still ends loading.
                if (data != null) {
                    attendancesData.postValue(data);
                }
                loadingState.postValue(false);
            }

            @Override
            public void onAttendancesError(Integer code) {
                // postValue lets the callback run off the main thread; observers receive the code
                // on the main thread.
                errorCode.postValue(code);
                loadingState.postValue(false);
            }
        });
        // Returned before the repository answers; the page arrives later through postValue.
        return attendancesData;
    }

    public MutableLiveData<SymAttendanceDetailsResponse> getAttendanceDetails(String attendanceIdentifier) {
        // A new instance on each call, so callers must observe the returned value. The callbacks
        // post into the instance created by this call.
        attendanceDetailsData = new MutableLiveData<>();
        final MutableLiveData<SymAttendanceDetailsResponse> detailsTarget = attendanceDetailsData;
        // For a null or empty identifier no request is made, the returned LiveData never gets a
        // value and the loading and error state are left as they were.
        if (!StringUtils.isEmptyOrNull(attendanceIdentifier)) {
            loadingState.postValue(true);
            errorCode.postValue(null);
            repository.getAttendanceDetails(attendanceIdentifier, new SymAttendancesListRepository.AttendanceListener() {
                @Override
                public void onAttendanceDetailsReceived(SymAttendanceDetailsResponse data) {
                    if (data != null) {
                        detailsTarget.postValue(data);
                    }
                    loadingState.postValue(false);
                }

                @Override
                public void onAttendanceDetailsError(Integer code) {
                    errorCode.postValue(code);
                    loadingState.postValue(false);
                }
            });
        }

        return attendanceDetailsData;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loadingState;
    }

    public MutableLiveData<Integer> getError() {
        return errorCode;
    }
}
