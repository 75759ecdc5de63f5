/*
 * Extends the task so completion also carries a result. onPostExecute first lets the base class
 * notify its plain listener, then passes the response and getResult() to the extra listener, so
 * both fire when both are set. setOnCompletionListener here overloads rather than overrides the
 * base method, and the argument's static type decides which listener is stored.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import android.app.Activity;
import android.content.Context;

/**
 * Extensión a la clase BluetoothTask dónde las tareas pueden devolver un resultado
 */
public abstract class BluetoothTaskWithExtra extends BluetoothTask
{
    public BluetoothTaskWithExtra(Activity context) {
        super(context);
    }

    public BluetoothTaskWithExtra(Activity context, Long connectTimeout) {
        super(context, connectTimeout);
    }

    public BluetoothTaskWithExtra(Activity context, Long connectTimeout, Long disconnectTimeout) {
        super(context, connectTimeout, disconnectTimeout);
    }

    public BluetoothTaskWithExtra(Context context) {
        super(context);
    }

    public BluetoothTaskWithExtra(Context context, Long connectTimeout) {
        super(context, connectTimeout);
    }

    public BluetoothTaskWithExtra(Context context, Long connectTimeout, Long disconnectTimeout) {
        super(context, connectTimeout, disconnectTimeout);
    }

    /**
     * Called on the main thread for every response, failures included, so it must cope with
     * actions that never ran.
     */
    abstract public Object getResult();

    public interface OnCompletion<T> {
        void onCompletion(BluetoothTask.BluetoothTaskResponse response, T result);
    }

    /**
     * Declared as a raw type, so the result reaches the listener unchecked.
     */
    public OnCompletion extraCompletionListener;

    @Override
    public void onPostExecute(BluetoothTaskResponse bluetoothTaskResponse) {
        super.onPostExecute(bluetoothTaskResponse);
        if (extraCompletionListener != null) {
            extraCompletionListener.onCompletion(bluetoothTaskResponse, getResult());
        }
    }

    public void setOnCompletionListener(OnCompletion listener) {
        this.extraCompletionListener = listener;
    }
}
