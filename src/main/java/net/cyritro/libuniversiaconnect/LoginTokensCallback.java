/*
 * Retrofit callback for token logins. Transport failures, where no HTTP status exists, go to
 * onFailed with code -1. Every HTTP response goes to handleLoginResponse with the stored
 * repository and login callback.
 */
package net.cyritro.libuniversiaconnect;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginTokensCallback implements Callback<LoginTokensResponse> {

    public final ServicesCallbacks.Login login;
    public final LoginRepository repository;

    public LoginTokensCallback(LoginRepository repository,
                        ServicesCallbacks.Login login) {
        this.repository = repository;
        this.login = login;
    }

    @Override
    public void onFailure(Call<LoginTokensResponse> call, Throwable t) {
        login.onFailed(t.getMessage(), -1);
    }

    @Override
    public void onResponse(Call<LoginTokensResponse> call,
                           Response<LoginTokensResponse> response) {
        LoginRepository.handleLoginResponse(repository, response, login);
    }

}
