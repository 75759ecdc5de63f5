/*
 * Sends custom properties to the TwinPush SDK one at a time, running each SDK call on the Android
 * main thread while a worker thread waits for it. start() launches this thread, whose run only
 * logs, and then calls setProperties. setProperties spawns a separate worker that walks the JSON
 * object's entries. For each entry, the value is parsed as a string list and setProperty is posted
 * to the main looper. The worker polls a shared flag every 500 ms until setProperty sets it, then
 * clears it. After the last entry, the listener, if any, is told of success.
 */
package net.cyritro.utils.pushes.twinpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.cyritro.AppCrueApplication;
import net.cyritro.utils.logs.AppLog;

public class SetPropertiesThread extends Thread {

    public static final String TAG = SetPropertiesThread.class.getSimpleName();

    /**
     * Handshake between threads: setProperty on the main thread sets it to true, and the worker
     * resets it to false. It is volatile so the worker sees the main thread's write.
     */
    private volatile boolean isPropertySet = false;
    private PropertiesListener listener;
    private final JsonObject customProperties;
    @Inject
    public Context mContext;


    public interface PropertiesListener {
        void onSuccessMainThread();
        void onSuccessBackground();
        void onFailed(String message);
    }

    public enum CallbackMode {
        MAINTHREAD,
        BACKGROUND;
    }

    /**
     * Only chooses which success method is called. Both are invoked from the worker thread.
     */
    private CallbackMode callbackMode = CallbackMode.BACKGROUND;

    public SetPropertiesThread(JsonObject customProperties) {
        // Injection fills mContext, which setProperty later uses to reach the SDK.
        AppCrueApplication.Companion.getAppInstance().getAppComponent().injectDeps(this);
        this.customProperties = customProperties;
    }

    public SetPropertiesThread(JsonObject customProperties, CallbackMode callbackMode) {
        AppCrueApplication.Companion.getAppInstance().getAppComponent().injectDeps(this);
        this.customProperties = customProperties;
        this.callbackMode = callbackMode;
    }

    @Override
    public void run() {
        AppLog.i(TAG, "SetPropertiesThread started and running...");
    }

    public void setListener(PropertiesListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void start() {
        super.start();
        // Runs on the calling thread right after the empty run() starts; the actual work happens
        // in the worker spawned here.
        setProperties();
    }

    public void setProperties() {

        try {
            new Thread(() -> {
                for (Map.Entry<String, JsonElement> entry : customProperties.entrySet()) {
                    setCurrentProperty(entry);
                }

                // The listener is read only after all entries are done, so one set any time before
                // then is still notified.
                if(listener != null){
                    if(callbackMode == CallbackMode.MAINTHREAD)
                        listener.onSuccessMainThread();
                    else
                        listener.onSuccessBackground();
                }

            }).start();
        }catch (Exception ex){
            // Only catches failures while creating or starting the worker. Exceptions inside the
            // worker do not reach this block.
            if(listener != null){
                listener.onFailed(ex.getMessage());
            }
        }
    }

    private void setCurrentProperty(Map.Entry<String, JsonElement> entry) {
        Type listType = new TypeToken<List<String>>(){}.getType();
        // For example, a value of ["a","b"] becomes a two-element list. A JSON null value yields
        // null, and that entry is skipped without waiting.
        List<String> stringList = new Gson().fromJson(entry.getValue(), listType);
        if(stringList == null) return;
        // A separate copy is handed to the task posted to the main thread.
        List<String> parsedStringList = new ArrayList<>(stringList);

        new Handler(Looper.getMainLooper()).post(() -> setProperty(entry.getKey(), parsedStringList));

        // Polling granularity is 500 ms. For example, an SDK call taking 0.7 s on the main thread
        // is noticed after the second sleep, about 1 s in.
        while (!isPropertySet) { //waiting
            try {
                Thread.sleep(500);
            } catch (InterruptedException ex) {
                AppLog.e(TAG, "setProperties: "+ex.getMessage());
                // Restores the interrupt status after logging it.
                Thread.currentThread().interrupt();
            }
        }
        // Cleared so that the next entry waits for its own setProperty call.
        isPropertySet = false;
    }

    public void setProperty(String key, List<String> values){
        AppLog.i(TAG, "setProperty "+key);
        // When posted from setCurrentProperty, this runs on the main thread. The flag is raised
        // only after the SDK call returns.
        TwinPushUtils.getInstance(this.mContext).getTwinPushSDK().setProperty(key, values);
        isPropertySet = true;
    }
}
