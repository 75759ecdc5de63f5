/*
 * Retrofit callback for user info. It succeeds only on status 200 with a body that carries a
 * non-null access token, and every other outcome calls onError. Transport failures, which have no
 * HTTP status, use code -1.
 */
package net.cyritro.libuniversiaconnect;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserInfoResponseCallback implements Callback<UserInfoResponse> {

    public final ServicesCallbacks.UserInfo callback;
    public final LoginRepository repository;

    public UserInfoResponseCallback(LoginRepository repository, ServicesCallbacks.UserInfo callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
        t.getMessage();
        callback.onError(t.getMessage(), -1);
    }

    @Override
    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
        if (response.code() == 200) {
            UserInfoResponse userInfo = response.body();

            if (userInfo == null) {
                callback.onError("Error USERINFO IS NULL ", response.code());

            } else if (userInfo.getAccessToken() != null) {

                // Stored before onSuccess, so the callback can already read it from the
                // repository; error paths leave any previous value in place.
                repository.userInfo = userInfo;
                callback.onSuccess(userInfo);

            } else {
                // For example, a 200 whose body has a null access token ends here as
                // onError("Error", 200).
                callback.onError("Error", response.code());
            }

        } else {
            callback.onError("Error", response.code());
        }
    }
}
