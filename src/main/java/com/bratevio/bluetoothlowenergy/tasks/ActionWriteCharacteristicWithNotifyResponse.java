/*
 * Sends commands to a characteristic and drives its progress from notifications on a response
 * characteristic, which is the written characteristic unless a separate pair is given. A listener
 * registered on the response pair passes each notification to parseResult and stores the outcome
 * in a slot shared with the calling thread. It wakes that thread through a semaphore only when the
 * outcome is non-null. The calling thread writes a command on SEND_NEXT_CMD, keeps waiting on
 * PARTIAL_RESULT, stops on any other result, and disconnects with TIMED_OUT if no wake-up arrives
 * in time. Progress accumulates from the weight getters of the parent class, and timeouts can only
 * be overridden before call() starts.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import app.text.StringOps;

import com.bratevio.bluetoothlowenergy.CharacteristicNotFoundException;
import com.bratevio.bluetoothlowenergy.OnCharacteristicChangedListener;
import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public abstract class ActionWriteCharacteristicWithNotifyResponse extends ActionWriteCharacteristic {

    public static final TimeUnit defaultTimeUnit = TimeUnit.SECONDS;
    /**
     * A value of 0 or less keeps the default wait of 10 seconds. overrideTimeout accepts 0, but 0
     * still falls back to that default because only positive values are applied.
     */
    public long timeoutAmount = -1;
    /**
     * Applies only once a positive amount is set, so overrideTimeout(500) alone means 500 ms per
     * wait.
     */
    public TimeUnit timeoutUnit = TimeUnit.MILLISECONDS;
    public final UUID responseServiceUuid;
    public final UUID responseCharacteristicUuid;

    public ActionWriteCharacteristicWithNotifyResponse(final ScannedDevice scannedDevice,
                                                       final UUID serviceUuid,
                                                       final UUID characteristicUuid) {
        super(scannedDevice, serviceUuid, characteristicUuid);
        this.responseServiceUuid = serviceUuid;
        this.responseCharacteristicUuid = characteristicUuid;
    }

    public ActionWriteCharacteristicWithNotifyResponse(final ScannedDevice scannedDevice,
                                                       final float weight,
                                                       final UUID serviceUuid,
                                                       final UUID characteristicUuid) {
        super(scannedDevice, weight, serviceUuid, characteristicUuid);
        this.responseServiceUuid = serviceUuid;
        this.responseCharacteristicUuid = characteristicUuid;
    }

    public ActionWriteCharacteristicWithNotifyResponse(final ScannedDevice scannedDevice,
                                                       final float weight,
                                                       final UUID serviceUuid,
                                                       final UUID characteristicUuid,
                                                       final UUID responseServiceUuid,
                                                       final UUID responseCharacteristicUuid) {
        super(scannedDevice, weight, serviceUuid, characteristicUuid);
        this.responseServiceUuid = responseServiceUuid;
        this.responseCharacteristicUuid = responseCharacteristicUuid;
    }

    public ActionWriteCharacteristicWithNotifyResponse(final ScannedDevice scannedDevice,
                                                       final UUID serviceUuid,
                                                       final UUID characteristicUuid,
                                                       final UUID responseServiceUuid,
                                                       final UUID responseCharacteristicUuid) {
        super(scannedDevice, serviceUuid, characteristicUuid);
        this.responseServiceUuid = responseServiceUuid;
        this.responseCharacteristicUuid = responseCharacteristicUuid;
    }

    /**
     * Runs on the listener's thread for every notification. Returning null leaves the waiter
     * blocked, SEND_NEXT_CMD makes the loop write getValueToWrite again, PARTIAL_RESULT keeps
     * waiting without writing, and any other value ends the action with that result.
     */
    public abstract BluetoothActionResult parseResult(final byte[] content);


    /**
     * Overrides the time allowed to wait for each response of the bluetooth activity.
     * @param amount The length in the current timeout unit.
     */
    public void overrideTimeout(final long amount) {
        // Rejects only negative amounts; zero passes this check.
        if (amount < 0) {
            throw new IllegalArgumentException(StringOps.concat("The amount of milliseconds to timeout bluetoothActions has to be more than 0. Received ", amount));
        }
        // hasStarted is set by call(), so this fails once the action has begun running.
        if (hasStarted) {
            throw new IllegalStateException("The bluetooth activity has started already, the timeout cannot be changed at this state");
        }
        this.timeoutAmount = amount;
    }

    public void overrideTimeout(final long amount, final TimeUnit timeoutUnit) {
        if (amount < 0) {
            throw new IllegalArgumentException(StringOps.concat("The amount of milliseconds to timeout bluetoothActions has to be more than 0. Received ", amount));
        }
        if (hasStarted) {
            throw new IllegalStateException("The bluetooth activity has started already, the timeout cannot be changed at this state");
        }
        this.timeoutAmount = amount;
        this.timeoutUnit = timeoutUnit;
    }

    /**
     * Summed across the whole run and divided by getTotalWeight to get a percentage.
     */
    public double accumulatedWeight = 0;

    public void reportWeightProgress(final double weightDifference) {
        accumulatedWeight += weightDifference;
        // With the default weights, 30 gives round(19.2) = 19, then 30 + 66 = 96 gives round(61.5)
        // = 62. Totals above 156 exceed 100, which reportProgress turns into 100.
        final int currentProgress = (int) Math.round(accumulatedWeight/getTotalWeight()*100);

        reportProgress(currentProgress);
    }

    @Override
    public BluetoothActionResult bluetoothCall() throws Exception {
        // Starts with no permits, so tryAcquire blocks until the listener releases one.
        final Semaphore semaphore = new Semaphore(0);

        /**
         * We assign the default value to send the instructions for the first time as we are here
         */
        final BluetoothActionResult[] actionResult = new BluetoothActionResult[] {
                BluetoothActionResult.SEND_NEXT_CMD
        };

        // Runs before the response listener is registered, so notifications arriving during the
        // launch procedure are not seen by this action.
        runLaunchProcedure();

        reportWeightProgress(getLaunchWeight());

        /**
         * We set the listener for the instructions to follow for the content received in the
         * response of the device (assertion of correct action).
         */
        device.setOnCharacteristicInternalListener(
                responseServiceUuid,
                responseCharacteristicUuid,
                new OnCharacteristicChangedListener<byte[]>() {
                    @Override
                    public byte[] parseContent(final byte[] content) {
                        return content;
                    }

                    @Override
                    public void characteristicChangedTo(final byte[] parsedContent) {
                        // Progress is added for every notification, including ones whose parsed
                        // result is null.
                        actionResult[0] = parseResult(parsedContent);
                        reportWeightProgress(getWeightAfterCMD());

                        if (actionResult[0] != null) {
                            semaphore.release();
                        }
                    }
                });

        // Reported before the first command is written.
        reportWeightProgress(getLaunchedFirstCommandWeight());

        try {
            // The slot starts at SEND_NEXT_CMD, so at least one command is always written.
            while (actionResult[0] == BluetoothActionResult.PARTIAL_RESULT
                || actionResult[0] == BluetoothActionResult.SEND_NEXT_CMD) {

                // After a PARTIAL_RESULT wake-up the outer loop would only wait again; in practice
                // the inner loop already consumes PARTIAL_RESULT by continuing.
                if (actionResult[0] == BluetoothActionResult.SEND_NEXT_CMD) {
                    final byte[] cmd = getValueToWrite();

                    try {
                        device.sendWriteCharacteristicRequest(serviceUuid, characteristicUuid, cmd);
                        onWriteCompleted();
                    } catch (CharacteristicNotFoundException ex) {
                        handleCharacteristicNotFound(ex);
                        return getActionResultAfterCharacteristicNotFound();
                    }
                }

                // Recomputed on each round, so each wait allows the full timeout rather than a
                // shared total.
                TimeUnit timeoutUnit = defaultTimeUnit;
                long amount = 10;

                if (this.timeoutAmount > 0) {
                    amount = this.timeoutAmount;
                    timeoutUnit = this.timeoutUnit;
                }
                /**
                 * We wait until the completion of the intended goal considering the expected result
                 * as delivered by the response packet (notification).
                 */
                while (true) {
                    // For example, the sequence SEND_NEXT_CMD, PARTIAL_RESULT, COMPLETED writes
                    // twice, waits again after the partial result, then adds the completed weight
                    // and exits both loops.
                    if (semaphore.tryAcquire(amount, timeoutUnit)) {
                        if (actionResult[0] == BluetoothActionResult.PARTIAL_RESULT) {
                            continue;
                        } else if (actionResult[0] != BluetoothActionResult.SEND_NEXT_CMD) {
                            reportWeightProgress(getCompletedCommandWeight());
                            break;
                        }
                    } else {
                        // No notification within the timeout disconnects the device, and the outer
                        // loop condition then fails on TIMED_OUT.
                        device.disconnect();
                        actionResult[0] = BluetoothActionResult.TIMED_OUT;
                        break;
                    }

                    /**
                     * the action result has been set to SEND_NEXT_CMD
                     */
                    break;
                }
            }
        } catch (InterruptedException e) {
            // An interruption while waiting ends the action with FAILED instead of propagating the
            // exception.
            e.printStackTrace();
            actionResult[0] = BluetoothActionResult.FAILED;
        }
        return actionResult[0];
    }

    @Override
    public HashMap<UUID, List<UUID>> getRequiredCharacteristics() {
        // The parent call has already added the write pair, so both the write and response pairs
        // end up required, merged into one list when they share a service.
        final HashMap<UUID, List<UUID>> requiredCharacteristics = super.getRequiredCharacteristics();
        List<UUID> characteristicList = new ArrayList<>();

        if (requiredCharacteristics.containsKey(responseServiceUuid)) {
            characteristicList = requiredCharacteristics.get(responseServiceUuid);
        }

        if (!characteristicList.contains(responseCharacteristicUuid)) {
            characteristicList.add(responseCharacteristicUuid);
        }
        requiredCharacteristics.put(responseServiceUuid, characteristicList);

        return requiredCharacteristics;
    }
}
