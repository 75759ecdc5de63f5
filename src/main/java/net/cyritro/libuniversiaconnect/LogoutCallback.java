/*
 * Retrofit callback for logout. Any HTTP response, including statuses such as 401 or 500, goes to
 * onSuccess with its code, and only transport failures reach onFailed, with the message prefixed
 * by "error: ".
 */
package net.cyritro.libuniversiaconnect;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LogoutCallback implements Callback<Void> {
    public final ServicesCallbacks.Logout callback;
    public LogoutCallback(ServicesCallbacks.Logout callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        callback.onFailed("error: " + t.getMessage());
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        callback.onSuccess(response.code());
    }
}
