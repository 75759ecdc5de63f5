package com.caltemex.features.disclaimer.fragments.mvvm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.disclaimer.fragments.mvvm.repository.DisclaimersRepository;
import com.caltemex.utils.logs.AppLog;

import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;

/**
 * This class is used to get all the data needed to manage the disclaimers
 */
public class DisclaimersViewModel extends ViewModel {

    private final DisclaimersRepository repository;
    /**
     * Not final because getDisclaimer replaces it on every call, so an observer of an earlier
     * instance stops receiving values.
     */
    private MutableLiveData<LibConnectDisclaimersInfoResponse> disclaimer = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Holds -1 when the response or its disclaimers are null, 1 when the repository is null, and
     * otherwise the code passed to onDisclaimerError.
     */
    private final MutableLiveData<Integer> error = new MutableLiveData<>();

    public DisclaimersViewModel() {

        // The result is checked for null in getDisclaimer before any request is made.
        repository = RepositoryFactoryEvolution.getInstance().getRepository(DisclaimersRepository.class);
    }

    /**
     * Get the instance of the repository
     * @return the DisclaimersRepository
     */
    public DisclaimersRepository getDisclaimersRepository() {

        return repository;
    }

    /**
     * Get the disclaimer, do the process and get the response
     * @return the LibConnectDisclaimersInfoResponse
     */
    public MutableLiveData<LibConnectDisclaimersInfoResponse> getDisclaimer() {

        /* Create the livedata */
        disclaimer = new MutableLiveData<>();

        /* Check if the response is null */
        if (disclaimer.getValue() == null) {

            /* Set the loading as true */
            loading.setValue(true);

            /* Check if the instance is not null */
            if (repository != null) {

                /* Get the disclaimer */
                repository.getDisclaimer(new DisclaimersRepository.DisclaimerListener() {
                    // The callback reads the disclaimer field when it fires, so if getDisclaimer
                    // ran again meanwhile, the value goes to the newest LiveData. setValue
                    // requires the main thread, so the repository must call back on it.
                    @Override
                    public void onDisclaimerReceived(LibConnectDisclaimersInfoResponse libConnectDisclaimersInfoResponse) {

                        /* Check the response */
                        if (libConnectDisclaimersInfoResponse != null && libConnectDisclaimersInfoResponse.getDisclaimers() != null) {

                            /* Set the value */
                            disclaimer.setValue(libConnectDisclaimersInfoResponse);
                        }
                        else {

                            /* Log error */
                            AppLog.e("DisclaimerVM", "onDisclaimerReceived: SIN DISCLAIMERS!!!!");

                            /* Set the empty disclaimers as error */
                            error.setValue(-1);
                        }

                        /* Stop the loading */
                        loading.setValue(false);
                    }

                    // Both callback paths end by setting loading to false, so the loader is hidden
                    // whatever the outcome.
                    @Override
                    public void onDisclaimerError(Integer errorCode, String errorMessage) {

                        /* Set the error */
                        error.setValue(errorCode);

                        /* Stop the loading */
                        loading.setValue(false);
                    }
                });
            }
            else {

                /* Set the can not create the repository as error */
                error.setValue(1);

                /* Stop the loading */
                loading.setValue(false);
            }
        }

        /* Return the disclaimer */
        return disclaimer;
    }

    /**
     * Get the loading
     * @return the loading
     */
    public LiveData<Boolean> getLoading() {

        return loading;
    }

    /**
     * Get the error value
     * @return the error
     */
    public LiveData<Integer> getError() {

        return error;
    }
}
