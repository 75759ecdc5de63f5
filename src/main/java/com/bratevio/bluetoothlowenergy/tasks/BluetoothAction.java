package com.bratevio.bluetoothlowenergy.tasks;

import app.bridge.TextBridge;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * A Callable, so actions can be submitted wherever a Callable is accepted. call() wraps
 * bluetoothCall() with the skip flag and the started state.
 */
public abstract class BluetoothAction implements Callable<BluetoothAction.BluetoothActionResult> {

    public interface onProgressChangeListener {
        /**
         * @param progress in percentage 0 - 100
         */
        void reportProgress(float progress);
    }

    public enum BluetoothActionResult {
        COMPLETED,
        TIMED_OUT,
        FAILED,
        PARTIAL_RESULT,//Sometimes the goal for a BluetoothAction internally takes more than 1 attempt to get the result of its completion
        SEND_NEXT_CMD, //Sometimes the goal for a BluetoothAction needs to send multiple commands in order to be fully completed
        FAILED_NOT_DISCONNECT,
    }
    final public ScannedDevice device;
    public onProgressChangeListener progressListener;
    public boolean skip = false;
    public boolean hasStarted = false;

    /**
     * Set by calling getTimeoutInMs() while the base constructor runs, before subclass fields are
     * assigned, so an override must not depend on them.
     */
    public int timeoutInMs = getTimeoutInMs();

    public final float actionWeight;

    /**
     * @param actionWeight The weight of this action that will affect of the progression of the total.
     *                     Remember that this value does not affect the performance in any way and is just
     *                     used to calculate the total progress amount according to everything that
     *                     is included in the bluetoothOps action.
     */
    public BluetoothAction(final ScannedDevice scannedDevice, final float actionWeight) {
        this.actionWeight = actionWeight;
        this.device = scannedDevice;
    }

    public abstract BluetoothActionResult bluetoothCall() throws Exception;

    @Override
    public final BluetoothActionResult call() throws Exception {
        // Set even for a skipped action, so overrideTimeout() rejects changes after call() either
        // way.
        hasStarted = true;
        BluetoothActionResult result = BluetoothActionResult.COMPLETED;
        // A skipped action returns COMPLETED without running bluetoothCall() or
        // afterBluetoothCall().
        if (!skip) {
            result = bluetoothCall();
            // Not reached when bluetoothCall() throws.
            afterBluetoothCall();
        } else {
            TextBridge.newTextBuilder("Skipped action ").append(this.getClass().getName());
        }

        return result;
    }

    /**
     * Called after bluetoothCall() when the action is not skipped.
     */
    public void afterBluetoothCall() {}

    /**
     * By default a bluetoothOps action has a timeout of 30 seconds.
     */
    public int getTimeoutInMs() {
        return 30*1000;
    }

    public final int getTimeout() {
        return this.timeoutInMs;
    }

    public void setSkipAction(final boolean skipAction) {
        this.skip = skipAction;
    }

    /**
     * If the action is skipped, bluetoothCall() is not executed.
     */
    public boolean isSkipAction() {
        return skip;
    }

    public float getActionWeight() {
        return this.actionWeight;
    }

    /**
     * @param progress as full number accepted as a progress change range 0 - 100.
     */
    public final void reportProgress(final float progress) {
        float finalProgress = progress;

        // Anything outside 0-100, negatives included, is reported as 100.
        if (0 > progress || progress > 100) {
            finalProgress = 100;
        }
        if (progressListener != null) {
            progressListener.reportProgress(finalProgress);
        }
    }

    public void setOnProgressChangeListener(final onProgressChangeListener listener) {
        this.progressListener = listener;
    }

    /**
     * @return Specifies the required services and characteristics to be included in the GATT content
     * of the current device.
     */
    public HashMap<UUID, List<UUID>> getRequiredCharacteristics() {
        return new HashMap<>();
    }
}
