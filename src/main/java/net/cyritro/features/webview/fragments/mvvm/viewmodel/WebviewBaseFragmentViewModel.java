/*
 * Exposes refresh-token, loading and error state as LiveData to the web view fragment, filling
 * them from WebviewRepository.doRefreshToken. Each getRefreshTokenResponse call raises the loading
 * flag, starts a request and hands back a LiveData that receives that request's response. A failed
 * request instead sets the shared error flag.
 */
package net.cyritro.features.webview.fragments.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import net.cyritro.di.factories.RepositoryFactoryEvolution;
import net.cyritro.features.webview.fragments.mvvm.repository.WebviewRepository;
import net.cyritro.network.responses.RefreshUserTokenResponse;

public class WebviewBaseFragmentViewModel extends ViewModel {
    private MutableLiveData<RefreshUserTokenResponse> mRefreshTokenResponse = new MutableLiveData<>();
    private MutableLiveData<Boolean> mError = new MutableLiveData<>();
    private MutableLiveData<Boolean> mLoading = new MutableLiveData<>();

    private WebviewRepository mWebviewRepository = RepositoryFactoryEvolution.getInstance().getRepository(WebviewRepository.class);

    /**
     * These static accessors return the fields as raw MutableLiveData; refreshTokenLiveData yields
     * the LiveData made by the latest getRefreshTokenResponse call.
     */
    public static MutableLiveData refreshTokenLiveData(
            WebviewBaseFragmentViewModel viewModel) {
        return viewModel.mRefreshTokenResponse;
    }

    public static MutableLiveData errorLiveData(
            WebviewBaseFragmentViewModel viewModel) {
        return viewModel.mError;
    }

    public static MutableLiveData loadingLiveData(
            WebviewBaseFragmentViewModel viewModel) {
        return viewModel.mLoading;
    }


    public MutableLiveData<Boolean> getError() {
        return mError;
    }

    public MutableLiveData<Boolean> getLoading() {
        return mLoading;
    }

    public MutableLiveData<RefreshUserTokenResponse> getRefreshTokenResponse(){
        // setValue here and in the callbacks must run on the main thread, so this method has to be
        // called from it.
        mLoading.setValue(true);
        // A new LiveData on every call, and each request's result is set on the one returned for
        // it, so an observer sees only the result of its own request.
        final MutableLiveData<RefreshUserTokenResponse> tokenResponse = new MutableLiveData<>();
        mRefreshTokenResponse = tokenResponse;
        mWebviewRepository.doRefreshToken(new WebviewRepository.WebViewListener() {
            @Override
            public void onRefreshTokenReceived(RefreshUserTokenResponse response) {
                // The response is published before loading is cleared, so an observer that sees
                // loading turn false already has the token.
                tokenResponse.setValue(response);
                loadingLiveData(WebviewBaseFragmentViewModel.this).setValue(false);
            }

            @Override
            public void onRefreshTokenError(String errorCode) {
                // On error the returned LiveData never receives a value; only mLoading and mError
                // change.
                loadingLiveData(WebviewBaseFragmentViewModel.this).setValue(false);
                errorLiveData(WebviewBaseFragmentViewModel.this).setValue(true);
            }
        });
        return mRefreshTokenResponse;
    }


}
