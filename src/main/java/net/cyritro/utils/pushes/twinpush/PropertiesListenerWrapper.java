/*
 * Forwards the callbacks of a properties thread to the first listener in the given array, posting
 * the main-thread success callback through the activity so it runs on the UI thread; the
 * background and failure callbacks run on whatever thread calls them.
 */
package net.cyritro.utils.pushes.twinpush;

import android.app.Activity;

class PropertiesListenerWrapper implements SetPropertiesThread.PropertiesListener {
    private final Activity activity;
    /**
     * Only element 0 is ever called, so the array must hold at least one listener.
     */
    private final SetPropertiesThread.PropertiesListener[] listeners;

    public PropertiesListenerWrapper(SetPropertiesThread.PropertiesListener[] listener, Activity activity) {
        this.listeners = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccessMainThread() {
        // With a null activity the main-thread success callback is not delivered.
        if (activity != null) {
            //Force main thread dispatch in case of done in background
            activity.runOnUiThread(() ->
                    listeners[0].onSuccessMainThread());
        }
    }

    @Override
    public void onSuccessBackground() {
        listeners[0].onSuccessBackground();
    }

    @Override
    public void onFailed(String errorDesc) {
        listeners[0].onFailed(errorDesc);
    }
}
