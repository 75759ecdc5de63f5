/*
 * Callback interfaces for the login, logout and user-info calls: each has one onSuccess and a
 * failure method, and Login also gets the server's error body as a LoginApiError.
 */
package net.cyritro.libuniversiaconnect;

/**
 * Results of the library's server calls.
 */
public interface ServicesCallbacks {

    interface Login {
        void onSuccess(String token);

        void onFailed(String message, Integer errorCode);

        void onApiError(LoginApiError apiError);
    }

    interface Logout {
        void onSuccess(Integer responseCode);

        void onFailed(String errMsg);
    }

    interface UserInfo {
        void onSuccess(UserInfoResponse userInfo);

        void onError(String errMsg, Integer errCode);
    }
}
