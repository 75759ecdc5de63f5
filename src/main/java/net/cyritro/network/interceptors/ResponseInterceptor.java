/*
 * Measures each HTTP call that passes through the OkHttp chain and reports it as an analytics
 * event. The constructor pulls the Context in from the application component. intercept times the
 * call around chain.proceed and puts the request size, URL, response size and elapsed milliseconds
 * into one Bundle. It logs that Bundle as "HTTP_METRIC" and returns the response unchanged.
 * mContext has to be set before intercept runs, because the analytics instance is looked up with
 * it.
 */
package net.cyritro.network.interceptors;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.IOException;

import javax.inject.Inject;

import net.cyritro.AppCrueApplication;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.logs.AppLog;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ResponseInterceptor implements Interceptor {
    @Inject public Context mContext;
    public static final String TAG = "ResponseInterceptor";

    public ResponseInterceptor() {
        // Injection runs at construction time, so mContext is set only if the application
        // component exists when the interceptor is created.
        injectDeps();
    }

    @Override
    @NonNull
    public Response intercept(Chain chain) throws IOException {
        Bundle bundle = new Bundle();
        Request request = chain.request();

        if (request.body() != null) {
            // contentLength() returns -1 when the body does not know its size, and that -1 is
            // stored as is.
            bundle.putLong("SENT_BYTES",request.body().contentLength());
        }
        // The two timestamps bracket only chain.proceed, so the time covers the rest of the chain
        // and the exchange up to the returned response, not the caller's later reading of the
        // body.
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long t2 = System.currentTimeMillis();
        bundle.putString("URL", request.url().toString());

        if (response.body() != null) {
            bundle.putLong("RECEIVED_BYTES", response.body().contentLength());
        }

        // The elapsed time is the difference of the two millisecond readings; for example t1 =
        // 1000 and t2 = 1250 give 250.
        bundle.putInt("SERVICE_RESPONSE_TIME_MS", (int) (t2-t1));
        BaseAnalytics.Companion.getInstance(mContext).logEvent("HTTP_METRIC", bundle);
        AppLog.d(TAG,"BaseAnalytics: " + bundle.toString());
        AppLog.w(TAG,"intercept: PROCESSING RESPONSE...");

        return response;
    }

    private void injectDeps() {
        // If the application instance or its component is unavailable, the else branch logs
        // whether the instance is null and calls restartApp instead of injecting.
        if (AppCrueApplication.Companion.getAppInstance() != null
                && AppCrueApplication.Companion.getAppInstance().getAppComponent() != null) {
        AppCrueApplication.Companion.getAppInstance().getAppComponent().injectDeps(this);
    } else {
        AppLog.e("DisclaimersViewModel","Error Appinstance is null? : "+(AppCrueApplication.Companion.getAppInstance() == null));
        AppCrueApplication.Companion.getAppInstance().restartApp();
    }
    }
}
