/*
 * Fetches the identity response for a view and exposes the outcome through LiveData. Each
 * getEvalosIdentity call creates a fresh identity LiveData, sets loading to true and asks the
 * repository. The listener callbacks then clear loading and either post the response or pack the
 * error details into a map under the four key constants. The loading and error LiveData are
 * created once, so observers registered a single time see the outcome of every later request.
 */
package com.caltemex.features.evalos.activities.mvvm.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.evalos.activities.mvvm.repository.EvalosRepository;
import com.caltemex.network.responses.EvalosResponse;
import com.caltemex.utils.logs.AppLog;

import java.util.HashMap;

/**
 * This class is used to get the identity (QR code) from the API
 */
public class EvalosViewModel extends ViewModel {

    public static final String TAG = "EvalosViewModel";

    /**
     * Keys of the error map posted by onQrCodeError; observers read its values by these strings.
     */
    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String ERROR_MESSAGE_KEY = "errorMessage";
    public static final String API_ERROR_KEY = "apiError";
    public static final String API_ERROR_MESSAGE_KEY = "apiErrorMessage";

    /**
     * Replaced on every getEvalosIdentity call, so an observer of an earlier instance receives no
     * later results.
     */
    private MutableLiveData<EvalosResponse> identity;
    private final MutableLiveData<HashMap<String, String>> error = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private final EvalosRepository repository;

    public EvalosViewModel() {

        repository = RepositoryFactoryEvolution.getInstance().getRepository(EvalosRepository.class);
    }

    public EvalosRepository getEvalosRepository() {

        return repository;
    }

    /**
     * Get the identity and recover the response
     * @return the identity MutableLiveData
     */
    public MutableLiveData<EvalosResponse> getEvalosIdentity() {

        // A new instance per request means a retry must observe the returned object again.
        identity = new MutableLiveData<>();

        loading.setValue(true);

        repository.getIdentity(new EvalosRepository.EvalosListener() {
            @Override
            public void onQrCodeReceived(final EvalosResponse evalosResponse) {

                loading.setValue(false);

                // The response can be null when the body is empty, so observers must handle a null
                // value.
                identity.setValue(evalosResponse);
            }

            @Override
            public void onQrCodeError(final Integer errorCode, String errorMessage, String apiError, String apiErrorMessage) {

                AppLog.e(TAG, "onQrCodeError: Code: " + errorCode + " ErrorMessage: " + errorMessage + " ApiError: " + apiError + " ApiErrorMessage: " + apiErrorMessage);

                loading.setValue(false);
                HashMap<String, String> errors = new HashMap<>();
                // The code is kept as text, such as "-1" for a network failure or "401" from the
                // HTTP status, and readers parse it back to a number.
                errors.put(ERROR_CODE_KEY, errorCode.toString());
                errors.put(ERROR_MESSAGE_KEY, errorMessage);
                errors.put(API_ERROR_KEY, apiError);
                errors.put(API_ERROR_MESSAGE_KEY, apiErrorMessage);
                error.setValue(errors);
            }
        });

        return identity;
    }

    /**
     * Get the MutableLiveData loading
     * @return the MutableLiveData
     */
    public LiveData<Boolean> getLoading() {

        return loading;
    }

    /**
     * Get the MutableLiveData error to manage the errors
     * @return the MutableLiveData
     */
    public MutableLiveData<HashMap<String, String>> getEvalosError() {

        return error;
    }
}
