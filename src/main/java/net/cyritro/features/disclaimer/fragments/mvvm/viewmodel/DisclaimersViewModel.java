/*
 * Loads the disclaimer info from a repository obtained from a factory and exposes the result, a
 * loading flag and an integer error code as LiveData. Every outcome of a request sets loading back
 * to false after setting either the data or the error.
 */
package net.cyritro.features.disclaimer.fragments.mvvm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import net.cyritro.di.factories.RepositoryFactoryEvolution;
import net.cyritro.features.disclaimer.fragments.mvvm.repository.DisclaimersRepository;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.utils.logs.AppLog;

public class DisclaimersViewModel extends ViewModel {

    /**
     * Not final because getDisclaimer replaces it on each call.
     */
    private MutableLiveData<LibConnectDisclaimersInfoResponse> mDisclaimerData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> mLoading = new MutableLiveData<>();
    private final MutableLiveData<Integer> mError = new MutableLiveData<>();

    private final DisclaimersRepository mDisclaimerRepository;

    public DisclaimersViewModel() {
        mDisclaimerRepository = RepositoryFactoryEvolution.getInstance().getRepository(DisclaimersRepository.class);
    }

    public MutableLiveData<LibConnectDisclaimersInfoResponse> getDisclaimer() {
        // Each call creates a new, empty holder, so the null check that follows is always true and
        // a request starts every time. Holders returned by earlier calls get no further values.
        mDisclaimerData = new MutableLiveData<>();

        if (mDisclaimerData.getValue() == null) {
            mLoading.setValue(true);

            // The factory may return null; that case reports error code 1 without any request.
            if (mDisclaimerRepository != null) {
                mDisclaimerRepository.getDisclaimer(new DisclaimersRepository.DisclaimerListener() {
                    @Override
                    public void onDisclaimerReceived(LibConnectDisclaimersInfoResponse response) {
                        // A response with no disclaimer list is treated as an error with code -1
                        // instead of being published.
                        if (response != null && response.getDisclaimers() != null)
                            mDisclaimerData.setValue(response);
                        else {
                            AppLog.e("DisclaimerVM", "onDisclaimerReceived: SIN DISCLAIMERS!!!!");
                            mError.setValue(-1);
                        }
                        mLoading.setValue(false);
                    }

                    @Override
                    public void onDisclaimerError(Integer errorCode, String codeError) {
                        // setValue must run on the main thread, so the repository's callbacks are
                        // expected to arrive there.
                        mError.setValue(errorCode);
                        mLoading.setValue(false);
                    }
                });
            } else {
                mError.setValue(1);
                mLoading.setValue(false);
            }
        }

        return mDisclaimerData;
    }

    public LiveData<Boolean> getLoading() {
        return mLoading;
    }

    public LiveData<Integer> getError() {
        return mError;
    }

    public DisclaimersRepository getDisclaimersRepository() {
        return mDisclaimerRepository;
    }
}
