/*
 * Keeps the last user info and turns a tokens response into one call on a Login callback, choosing
 * between success, plain failure and a parsed API error.
 */
package net.cyritro.libuniversiaconnect;

import com.google.gson.Gson;

import retrofit2.Response;

public final class LoginRepository extends LibConnectBaseRepository {

    public UserInfoResponse userInfo;

    /**
     * Retrofit gives a body only for 2xx codes and an errorBody otherwise. For example, a 201 with
     * a body reports onFailed("Error", 201), while a 401 goes to the JSON error branch.
     */
    public static void handleLoginResponse(
            LoginRepository repository,
            Response<LoginTokensResponse> response, ServicesCallbacks.Login login) {
        if (response.body() != null) {
            String accessToken = (response.body()).accessToken;
            if (response.code() == 200) {
                if (login != null) {
                    login.onSuccess(accessToken);
                }
            } else {
                login.onFailed("Error", response.code());
            }
        } else if (response.errorBody() != null) {

            try {
                Gson gson = new Gson();
                // string() drains the error body, so it can be read only once. A malformed body
                // throws here, and an empty one yields null, which then fails on setCode; both
                // cases end in the catch.
                LoginApiError error =
                        gson.fromJson(response.errorBody().string(), LoginApiError.class);
                error.setCode(response.code());
                login.onApiError(error);
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback uses the exception message for both text fields and keeps the HTTP
                // status.
                LoginApiError loginApiError = new LoginApiError(response.code(), e.getMessage(), e.getMessage());
                login.onApiError(loginApiError);
            }

        } else {
            login.onFailed("Error", response.code());
        }
    }
    
}
