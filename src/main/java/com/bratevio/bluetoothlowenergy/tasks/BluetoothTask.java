/*
 * Runs an ordered list of BLE actions against one scanned device in the background and reduces
 * them to a single response. doInBackground gets the list from the subclass's getActions. If the
 * device is disconnected and the list does not start with a connect action, the list is wrapped in
 * a connect action that preloads every action's required characteristics, plus a trailing
 * disconnect. Each action is submitted to an executor and awaited in turn, and the first result
 * that is not a success stops the run. Weighted progress is reported through onProgressUpdate to
 * an OnProgressChanged listener, and the final response goes to the OnCompletion listener in
 * onPostExecute.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.bratevio.bluetoothlowenergy.BLEManager;
import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * AsyncTask que engloba acciones (BluetoothAction) a realizar sobre un dispositivo BLE detectado.
 */
public abstract class BluetoothTask extends AsyncTask<ScannedDevice,Integer,BluetoothTask.BluetoothTaskResponse> {

    /**
     * A null connectTimeout or disconnectTimeout makes the automatically added connect or
     * disconnect action use its constructor without a timeout.
     */
    public final Context context;
    public final Long connectTimeout;
    public final Long disconnectTimeout;

    /**
     * Receives rounded percentages, filtered against its own lastProgress so the same value is not
     * delivered twice.
     */
    public OnProgressChanged progressListener;

    public BluetoothTask.OnCompletion completionListener;

    /**
     * Peso total definido al sumar los pesos (BluetoothAction#getActionWeight) de cada una de las acciones
     */
    public float totalWeight;
    /**
     * Progreso actual de la tarea en base al peso de cada acción (sobre la ponderación).
     * Utilizado en el cálculo de la progresión de la tarea.
     * @see BluetoothTask#totalWeight
     * @see BluetoothTask#publishTaskProgress(BluetoothTask, Integer[])
     */
    public float progress;

    public BluetoothTask(Activity context) {
        this.context = context;
        this.connectTimeout = null;
        this.disconnectTimeout = null;
    }

    public BluetoothTask(Activity context, Long connectTimeout, Long disconnectTimeout) {
        this.context = context;
        this.connectTimeout = connectTimeout;
        this.disconnectTimeout = disconnectTimeout;
    }

    public BluetoothTask(Context context) {
        this.context = context;
        this.connectTimeout = null;
        this.disconnectTimeout = null;
    }

    public BluetoothTask(Context context, Long connectTimeout) {
        this.context = context;
        this.connectTimeout = connectTimeout;
        this.disconnectTimeout = null;
    }

    public BluetoothTask(Context context, Long connectTimeout, Long disconnectTimeout) {
        this.context = context;
        this.connectTimeout = connectTimeout;
        this.disconnectTimeout = disconnectTimeout;
    }

    /**
     * Método a implementar en cada subclase con el listado de acciones a ejecutar.
     * Se debe implementar siguiendo el orden de ejecución para un funcionamiento correcto.
     * @param scannedDevice dispositivo detectado por el adaptador físico.
     * @return acciones a ejecutar sobre el dispositivo para la tarea (subclase)
     */
    public abstract List<BluetoothAction> getActions(ScannedDevice scannedDevice);

    @Override
    public final BluetoothTaskResponse doInBackground(ScannedDevice... scannedDevices) {
        // The Bluetooth status check runs only when the context is an Activity, since the helper
        // takes one; with a plain Context it is skipped.
        if (context instanceof Activity) {
            BLEManager.checkBluetoothStatusAndAsk((Activity) context);
        }
        this.progress = 0;
        boolean actionConnectToDeviceAdded = false;
        // Only the first device is used. An empty argument list throws
        // ArrayIndexOutOfBoundsException.
        ScannedDevice scannedDevice = scannedDevices[0];
        List<BluetoothAction> actions = getActions(scannedDevice);
        // Example: [Read, Subscribe] on a disconnected device becomes [Connect, Read, Subscribe,
        // Disconnect]. getActions must return a mutable list, because elements are inserted here.
        if (scannedDevice.getConnectionState() == ScannedDevice.BLEConnectionState.DISCONNECTED &&
                (actions.size()==0 || !(actions.get(0) instanceof ActionConnectToDevice))) {
            actionConnectToDeviceAdded = true;
            HashMap<UUID, List<UUID>> preloadedCharacteristics = new HashMap<>();
            // Builds a union keyed by the outer UUID, with no duplicate inner UUIDs. For example,
            // {S1:[C1]} and {S1:[C1,C2]} give {S1:[C1,C2]}. Each list is copied, so later merges
            // never modify an action's own list.
            for (BluetoothAction a: actions) {
                HashMap<UUID, List<UUID>> characteristics = a.getRequiredCharacteristics();
                for (UUID characteristic: characteristics.keySet()) {
                    List<UUID> values = characteristics.get(characteristic);
                    if (preloadedCharacteristics.containsKey(characteristic)) {
                        for (UUID charac: values) {
                            if (!preloadedCharacteristics.get(characteristic).contains(charac)) {
                                preloadedCharacteristics.get(characteristic).add(charac);
                            }
                        }
                    } else {
                        // When two actions declare the same key, their lists are merged.
                        preloadedCharacteristics.put(characteristic, new ArrayList<>(values));
                    }
                }
            }
            ActionConnectToDevice action = null;
            if (connectTimeout == null) {
                action = new ActionConnectToDevice(context, scannedDevice);
            } else {
                action = new ActionConnectToDevice(context, scannedDevice, connectTimeout);
            }
            action.setRequiredCharacteristics(preloadedCharacteristics);
            // Inserting at index 0 makes the connect action run first, and the disconnect action
            // is appended so it runs last.
            actions.add(0, action);
            if (disconnectTimeout == null) {
                actions.add(new ActionDisconnect(scannedDevice));
            } else  {
                actions.add(new ActionDisconnect(scannedDevice, disconnectTimeout));
            }
        }
        // totalWeight is the denominator for published progress. If every weight is zero, the
        // division yields NaN or infinity, which rounds to 0 or a value above 100.
        for (BluetoothAction a: actions) {
            this.totalWeight += a.getActionWeight();
        }
        // Each action is awaited before the next one is submitted, so actions run one after
        // another even though the pool has several threads.
        ExecutorService executorService = Executors.newFixedThreadPool(4);
        // Starts as FAILED, so a connected device with an empty action list ends as FAILED.
        BluetoothTaskResponse response = BluetoothTaskResponse.FAILED;
        BluetoothAction.BluetoothActionResult actionResult;
        for (BluetoothAction a: actions) {
            // A one-element array lets the anonymous listener keep the last percentage this action
            // reported, so only the difference is added to progress.
            final float[] lastActionProgression = {0};
            // A non-skipped action that needs a link, found with the device disconnected, ends the
            // task as DISCONNECTED without running it and without calling disconnect.
            if (!a.isSkipAction() && scannedDevice.getConnectionState() == ScannedDevice.BLEConnectionState.DISCONNECTED &&
                    !(a instanceof ActionConnectToDevice) &&
                    !(a instanceof ActionDisconnect) &&
                    !(a instanceof ActionDelay) &&
                    !(a instanceof ActionWaitForDisconnect)) {
                response = BluetoothTaskResponse.DISCONNECTED;
                executorService.shutdown();
                return response;
            }
            a.setOnProgressChangeListener(new BluetoothAction.onProgressChangeListener() {
                @Override
                public void reportProgress(float progressPercent) {
                    // Example: weights 1 and 3 give totalWeight 4. After the first action reports
                    // 100 and the second reports 50, progress is 100*1 + 50*3 = 250, and 250/4 =
                    // 62.5 rounds to 63.
                    progress = (progress + (progressPercent - lastActionProgression[0])*a.getActionWeight());
                    lastActionProgression[0] = progressPercent;
                    int publishValue = Math.round(progress/totalWeight);
                    publishTaskProgress(BluetoothTask.this, new Integer[]{publishValue});
                }
            });


            Future<BluetoothAction.BluetoothActionResult> future = executorService.submit( a );
            try {
                //Aparte del timeout si se cumple se controla al llamar al valor del Future (ya sale hecha la acción del método run de la action)

                if (a.getTimeout()!=Integer.MAX_VALUE) {
                    try {
                        actionResult = future.get(a.getTimeout(), TimeUnit.MILLISECONDS);
                    } catch (TimeoutException e) {
                        actionResult = BluetoothAction.BluetoothActionResult.TIMED_OUT;
                        // On timeout the result becomes TIMED_OUT, and cancel(true) interrupts the
                        // thread running the action.
                        future.cancel(true);
                        e.printStackTrace();
                    }
                } else {
                    actionResult = future.get();
                }
                // COMPLETED and PARTIAL_RESULT both let the loop continue. Any other result ends
                // the task immediately.
                if (actionResult == BluetoothAction.BluetoothActionResult.COMPLETED || actionResult == BluetoothAction.BluetoothActionResult.PARTIAL_RESULT) {
                    response = BluetoothTaskResponse.COMPLETED;
                } else {
                    if (actionResult == BluetoothAction.BluetoothActionResult.FAILED) {
                        response = BluetoothTaskResponse.FAILED;
                    } else if (actionResult == BluetoothAction.BluetoothActionResult.TIMED_OUT) {
                        response = BluetoothTaskResponse.TIMED_OUT;
                    } else {
                        response = BluetoothTaskResponse.FAILED;
                    }
                    // The device is disconnected when this task opened the connection itself, or
                    // when the action failed. A timeout on a connection the caller opened leaves
                    // it connected.
                    if (actionConnectToDeviceAdded || actionResult == BluetoothAction.BluetoothActionResult.FAILED)
                        scannedDevice.disconnect();
                    executorService.shutdownNow();
                    return response;
                }

            } catch (InterruptedException | ExecutionException e) {
                // An interrupted wait or an exception thrown by the action always ends as FAILED
                // with a disconnect.
                e.printStackTrace();
                response = BluetoothTaskResponse.FAILED;
                scannedDevice.disconnect();
                executorService.shutdownNow();
                return response;
            }

        }



        executorService.shutdown();
        // Forces a final 100 even when the rounded weighted progress stopped short. The response
        // here is COMPLETED unless no action ran.
        publishProgress(100);

        return response;
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // lastProgress starts at -1, so the first 0 passes. Repeated values, such as 63 reported
        // twice, reach the listener once, and values above 100 are dropped.
        if (progressListener!=null && values[0]<=100 && progressListener.lastProgress != values[0]) {
            progressListener.lastProgress = values[0];
            progressListener.onProgressChange(values[0]);
        }
    }

    @Override
    public void onPostExecute(BluetoothTaskResponse bluetoothTaskResponse) {
        // Runs on the main thread after doInBackground returns. AsyncTask skips it when the task
        // is cancelled.
        super.onPostExecute(bluetoothTaskResponse);
        if (completionListener != null) {
            completionListener.onCompletion(bluetoothTaskResponse);
        }
    }

    public interface OnCompletion {
        void onCompletion(BluetoothTaskResponse response);
    }

    public void setOnCompletionListener(BluetoothTask.OnCompletion listener) {
        this.completionListener = listener;
    }

    /**
     * lastProgress lives in the listener, so reusing one listener instance across tasks carries
     * over the last value delivered.
     */
    public abstract static class OnProgressChanged {
        public int lastProgress = -1;
        public abstract void onProgressChange(int percentage);
    }

    public void setOnProgressChangedListener(OnProgressChanged listener) {
        this.progressListener = listener;
    }

    /**
     * DISCONNECTED is returned only by the check that stops before an action needing a link.
     */
    public enum BluetoothTaskResponse {
        COMPLETED, TIMED_OUT, FAILED, DISCONNECTED;
    }

    /**
     * Routes progress from the action listener into this task's publishProgress.
     */
    public static void publishTaskProgress(BluetoothTask task, Integer[] values) {
        task.publishProgress(values);
    }
}
