/*
 * Exposes the verification-code request to the view as two LiveData streams: a successful response
 * goes into one, and an error is flattened into a string map for the other. Each call to
 * getTesaVerificationCode starts a new repository request whose callbacks post into these fields.
 * loginErrorData is created only by getTesaLoginError, so that method must have run before an
 * error callback arrives. The repository is obtained from the factory at construction and exposed
 * so the view can cancel the pending call.
 */
package com.caltemex.features.tesa.activities.mvvm.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.tesa.activities.mvvm.repository.TesaLoginRepository;
import com.caltemex.network.responses.TesaLoginResponse;
import com.caltemex.utils.logs.AppLog;

import java.util.HashMap;

public class TesaLoginViewModel extends ViewModel {

    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String ERROR_MESSAGE_KEY = "errorMessage";
    public static final String API_ERROR_KEY = "apiError";
    public static final String API_ERROR_MESSAGE_KEY = "apiErrorMessage";

    public static final String TAG = "TesaLoginViewModel";


    private MutableLiveData<TesaLoginResponse> verificationCodeData;
    private final TesaLoginRepository tesaRepository;
    private MutableLiveData<HashMap<String, String>> loginErrorData;

    public TesaLoginViewModel() {
        tesaRepository = RepositoryFactoryEvolution.getInstance().getRepository(TesaLoginRepository.class);
    }

    public MutableLiveData<TesaLoginResponse> getTesaVerificationCode() {
        // A new LiveData is created on every call, so each request, including a retry, hands the
        // caller a fresh stream; observers of an earlier stream receive nothing further.
        verificationCodeData = new MutableLiveData<>();
        tesaRepository.getVerificationCode(new TesaLoginRepository.TesaLoginListener() {
            @Override
            public void onVerificationCodeReceived(TesaLoginResponse response) {
                verificationCodeData.setValue(response);
            }

            @Override
            public void onVerificationCodeError(Integer errorCode, String errorMessage,
                                                String apiError, String apiErrorMessage) {
                AppLog.e(TAG, "onQrCodeError: " + "Code: " + errorCode + " ErrorMessage: " + errorMessage  + " ApiError: " + apiError + " ApiErrorMessage: " + apiErrorMessage);
                // Packs the four error values under the public key constants so the view can read
                // them without the listener types; errorCode must be non-null because toString is
                // called on it.
                HashMap<String, String> errorMap = new HashMap<>();
                errorMap.put(ERROR_CODE_KEY, errorCode.toString());
                errorMap.put(ERROR_MESSAGE_KEY, errorMessage);
                errorMap.put(API_ERROR_KEY, apiError);
                errorMap.put(API_ERROR_MESSAGE_KEY, apiErrorMessage);
                loginErrorData.setValue(errorMap);
            }
        });
        return verificationCodeData;
    }

    public MutableLiveData<HashMap<String, String>> getTesaLoginError(){
        loginErrorData = new MutableLiveData<>();
        return loginErrorData;
    }

    public TesaLoginRepository getTesaRepository() {
        return tesaRepository;
    }

}
