/*
 * Tests connectivity by opening a TCP socket to the host of the application's base URL on port 80
 * with a 1500 ms connect timeout; doInBackground records the outcome in mResult and onPostExecute
 * passes it to the NetworkCallback as onSuccess or onError.
 */
package net.cyritro.utils.network;

import java.net.InetSocketAddress;
import java.net.Socket;

import net.cyritro.AppCrueApplication;
import net.cyritro.libuniversiacore.BackgroundTask;
import net.cyritro.utils.logs.AppLog;

public class InternetCheck extends BackgroundTask {

    private final NetworkCallback mCallback;
    private boolean mResult = false;

    public interface NetworkCallback {
        void onSuccess();
        void onError();
    }

    public InternetCheck(NetworkCallback callback) {
        super();
        mCallback = callback;
    }

    @Override
    public void doInBackground() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(AppCrueApplication.Companion.getAppInstance().getBaseUrl().replace("https://",""), 80), 1500);
            socket.setSoTimeout(1500);
            socket.getOutputStream();
            mResult = true;
        } catch (Exception e) {
            AppLog.w("doInBackground", "doInBackground: " + e.getMessage());
            // Any failure, including an unresolved host or a timeout, leads to onError.
            mResult = false;
        }
    }

    @Override
    public void onPreExecute() {}

    @Override
    public void onPostExecute() {
        if (mCallback != null) {
            if (Boolean.TRUE.equals(mResult)) {
                mCallback.onSuccess();
            } else {
                mCallback.onError();
            }
        }
    }

}
