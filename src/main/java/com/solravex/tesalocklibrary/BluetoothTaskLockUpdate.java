/*
 * Builds the ordered list of Bluetooth actions that update a lock's firmware, and turns what those
 * actions report into a TESA_LockUpdateResponse. createActions lays out the sessions in order. An
 * optional first session reads the lock's model number and names, subscribes, sets up encrypted
 * writes and writes the OTA key. Optional bootloader and stack transfers follow, then the app
 * transfer, then a last session that reads the lock info again. Every transfer session comes from
 * createTransferActions. Its callbacks, like the read and authentication listeners, write into the
 * shared updateResponse, taskResponse and name fields, and buildResponse reads those fields when
 * getResult is called.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;
import com.bratevio.bluetoothlowenergy.tasks.ActionConnectToDevice;
import com.bratevio.bluetoothlowenergy.tasks.ActionDelay;
import com.bratevio.bluetoothlowenergy.tasks.ActionDisconnect;
import com.bratevio.bluetoothlowenergy.tasks.ActionReadCharacteristics;
import com.bratevio.bluetoothlowenergy.tasks.ActionRequestMTUChange;
import com.bratevio.bluetoothlowenergy.tasks.ActionSubscribeToCharacteristics;
import com.bratevio.bluetoothlowenergy.tasks.ActionWaitForDisconnect;
import com.bratevio.bluetoothlowenergy.tasks.ActionWriteCharacteristic;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothAction;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Fields start at their defaults and callbacks only overwrite them; createActions resets nothing,
 * so one instance is meant for one update run.
 */
class BluetoothTaskLockUpdate extends LockSessionTask {

    /**
     * Null when no stack description was passed, and then no stack transfer session is added.
     */
    private final String stackFile;
    private final String appFile;
    /**
     * Fixed at 32 bytes by the constructor and handed to EncryptedWriteAction in the first
     * session.
     */
    private final byte[] encryptionKey;
    /**
     * Hex text, converted to bytes only when the OTA key write action is built.
     */
    private final String otaKey;
    private final String authCode;
    /**
     * Stays null until a callback sets it; buildResponse picks which response constructor to call
     * based on this.
     */
    private TESA_LockUpdateResponse.UpdateResp updateResponse = null;
    private final Context updateContext;
    private final String dataDir;

    private OnFileTransferProgressChange transferProgressListener;

    /**
     * CONNECTING is sent while createActions runs, so a listener set later misses that state but
     * still gets events from callbacks that fire afterwards, since each callback reads the field
     * at call time.
     */
    public void setProgressListener(OnFileTransferProgressChange progressListener) {
        transferProgressListener = progressListener;
    }

    /**
     * Set from the model number read in the first session, or to a placeholder when that session
     * is left out; stays empty if neither happens.
     */
    private String lockVersion = "";
    private String lockName = "";
    /**
     * Null means no device name was read, and buildResponse then falls back to lockName.
     */
    private String deviceName = null;
    /**
     * Filled only by the read in the last session, after the firmware has been sent.
     */
    private String hardwareId = "";
    /**
     * TIMED_OUT is what gets reported if no callback ever changes it.
     */
    private BluetoothTask.BluetoothTaskResponse taskResponse = BluetoothTask.BluetoothTaskResponse.TIMED_OUT;

    /**
     * Decides whether the bootloader transfer is added and which skip rule the version check
     * applies.
     */
    private final boolean isGblFile;

    @Override
    public List<BluetoothAction> createActions(TesaLockConnection connection) {

        // The read listener below captures this same list and marks its entries skipped when the
        // version arrives, so skipping takes effect on the returned list.
        ArrayList<BluetoothAction> updateActions = new ArrayList<>();

        if (transferProgressListener != null)
            transferProgressListener.onStateChange(OnFileTransferProgressChange.State.CONNECTING);

        // One characteristic per service; the same map serves the first and the last read actions.
        HashMap<UUID, List<UUID>> lockUpdateHashmap = new HashMap<>();
        {
            List<UUID> uuidKList = new ArrayList<>();
            uuidKList.add(connection.modelNumberChar);
            lockUpdateHashmap.put(connection.deviceInfoService, uuidKList);
        }

        {
            List<UUID> uuidIList = new ArrayList<>();
            uuidIList.add(connection.nameCharUuid);
            lockUpdateHashmap.put(connection.otaServiceUuid, uuidIList);
        }

        {
            List<UUID> uuidBList = new ArrayList<>();
            uuidBList.add(connection.deviceNameChar);
            lockUpdateHashmap.put(connection.genericAccessService, uuidBList);
        }


        // In app-loader or device mode the whole first session is left out, so no version check,
        // no OTA key write and no skipping take place.
        if (connection.isAppLoaderAdvertising() || connection.isDeviceModeAdvertising()) {
            lockVersion = "UNKNOWN (STACK)";
        } else {
            // The first connect, counted as session one by the skip loops in the read listener.
            updateActions.add(new ActionConnectToDevice(updateContext, connection.getDevice(), 12000, true));

            //OTA KEY

            BluetoothActionWriteOTAKey writeOTAKeyAction = new BluetoothActionWriteOTAKey(connection, HexManager.hexStringToByteArray(otaKey), authCode);
            ActionReadCharacteristics readLockInfoAction = new ActionReadCharacteristics(connection.getDevice(), lockUpdateHashmap);

            readLockInfoAction.setOnCharacteristicReadListener(new ActionReadCharacteristics.OnCharacteristicReadListener() {
                @Override
                public void onCharacteristicRead(UUID serviceUuid, UUID characteristicUUID, byte[] value) {

                    // Only the model number drives the version check; name and device name reads
                    // are handled separately below.
                    if (serviceUuid.equals(connection.deviceInfoService) && characteristicUUID.equals(connection.modelNumberChar)) {
                        lockVersion = HexManager.byteArrayToString(value);

                        // "0510" parses to 510, which is below 520, so neither skip branch below
                        // fires for this model number.
                        if (lockVersion.equals("8900"))
                            lockVersion = "0510";

                        if (transferProgressListener != null)
                            transferProgressListener.onStateChange(OnFileTransferProgressChange.State.AUTHENTICATING);

                        try {
                            // A non-numeric model number throws here and leaves every action
                            // enabled.
                            int lockVNumber = Integer.parseInt(lockVersion);
                            if( isGblFile ){
                                if( lockVNumber >= 520 ){
                                    // skip the actions of the second connection session only
                                    boolean lockConnected = false;
                                    int connectCount = 0;
                                    // Counts sessions by connect actions. For example, a GBL list
                                    // gives connect one for this session, connect two for the
                                    // bootloader transfer and connect three for the stack or app
                                    // transfer.
                                    for (int i = 0; i < updateActions.size(); i++) {
                                        if (lockConnected) {
                                            if (updateActions.get(i) instanceof ActionDisconnect) {
                                                lockConnected = false;
                                            }
                                        } else {
                                            if (updateActions.get(i) instanceof ActionConnectToDevice) {
                                                lockConnected = true;
                                                ++connectCount;
                                            }
                                        }

                                        // Only count two is skipped. Because the count stays at
                                        // two until the next connect, the bootloader's trailing
                                        // disconnect wait and the delay after it are skipped too,
                                        // while the stack, app and info sessions still run.
                                        if (connectCount == 2) {
                                            updateActions.get(i).setSkipAction(true);
                                        }
                                    }
                                }
                            }
                            else if (lockVNumber >= 520) {

                                // Non-GBL files at version 520 or higher get no OTA key write and,
                                // through the loop below, no transfers at all.
                                writeOTAKeyAction.setSkipAction(true);

                                // skip every action from the second connection session on
                                boolean lockConnected = false;
                                int connectCount = 0;
                                for (int i = 0; i < updateActions.size(); i++) {
                                    if (lockConnected) {
                                        if (updateActions.get(i) instanceof ActionDisconnect) {
                                            lockConnected = false;
                                        }
                                    } else {
                                        if (updateActions.get(i) instanceof ActionConnectToDevice) {
                                            lockConnected = true;
                                            ++connectCount;
                                        }
                                    }

                                    // With >= every entry from the second connect to the end of
                                    // the list is skipped, including the last info read.
                                    if (connectCount >= 2) {
                                        updateActions.get(i).setSkipAction(true);
                                    }
                                }

                                // Recorded here because no transfer runs afterwards to overwrite
                                // these values, so buildResponse reports this format error.
                                taskResponse = BluetoothTask.BluetoothTaskResponse.FAILED;
                                updateResponse = TESA_LockUpdateResponse.UpdateResp.INVALID_UPDATE_FORMAT;
                            }
                        } catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }
                    }

                    if (serviceUuid.equals(connection.otaServiceUuid) && characteristicUUID.equals(connection.nameCharUuid)) {
                        try {
                            // ISO-8859-1 maps every byte to one character, so any byte value
                            // decodes without loss.
                            String ln = new String(value, "ISO-8859-1");
                            lockName = ln.trim(); //ignore \r\n
                            // An empty name is kept but is not reported to the listener.
                            if (transferProgressListener != null)
                                if (lockName != null && lockName.length() > 0) {
                                    transferProgressListener.onLockNameRead(lockName);
                                }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            lockName = "";
                        }
                    }

                    if (serviceUuid.equals(connection.genericAccessService) && characteristicUUID.equals(connection.deviceNameChar)) {
                        try {
                            // Unlike the lock name, the device name is reported even when it trims
                            // to empty.
                            deviceName = new String(value, "ISO-8859-1").trim();
                            if (transferProgressListener != null)
                                transferProgressListener.onLockNameRead(deviceName);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            deviceName = null;
                        }
                    }
                }
            });

            updateActions.add(readLockInfoAction);

            updateActions.add(new ActionSubscribeToCharacteristics(connection.getDevice()));

            updateActions.add(new EncryptedWriteAction(connection, encryptionKey));

            // Starts disabled; it is only switched on if the OTA key characteristic turns out to
            // be missing.
            final LockCommandAction ca = LockCommandAction.createCancelAction(connection.getDevice());
            ca.setEnabled(false);

            writeOTAKeyAction.setOnCharacteristicNotFoundErrorListener(new ActionWriteCharacteristic.OnCharacteristicNotFoundErrorListener() {
                @Override
                public void OnCharacteristicNotFound() {
                    ca.setEnabled(true);
                }
            });

            // Any authentication response marks the task FAILED; only the kind of failure depends
            // on the response.
            writeOTAKeyAction.setOnAuthenticationResponseListener(new BluetoothActionWriteOTAKey.OnAuthenticationResponseListener() {
                @Override
                public void onAuthenticationResponse(BluetoothActionWriteOTAKey.OnAuthenticationResponseListener.RESP authenticationResp) {
                    taskResponse = BluetoothTask.BluetoothTaskResponse.FAILED;
                    if (authenticationResp == BluetoothActionWriteOTAKey.OnAuthenticationResponseListener.RESP.INVALID_VERSION) {
                        updateResponse = TESA_LockUpdateResponse.UpdateResp.INVALID_VERSION_FILE;
                    } else if (authenticationResp == BluetoothActionWriteOTAKey.OnAuthenticationResponseListener.RESP.AUTHENTICATION_FAILED) {
                        updateResponse = TESA_LockUpdateResponse.UpdateResp.AUTHENTICATION_FAILED;
                    } else {
                        updateResponse = TESA_LockUpdateResponse.UpdateResp.FAILED;
                    }
                }
            });
            // The OTA key write is queued after subscribing and the encrypted write, with the
            // cancel action right after it.
            updateActions.add(writeOTAKeyAction);

            //CANCEL
            updateActions.add(ca);
        }

        // Added in both branches, so it ends the first session, or comes first in the list when
        // that session was left out.
        updateActions.add(new ActionDisconnect(connection.getDevice()));
        updateActions.add(new ActionWaitForDisconnect(connection.getDevice(), 40, 8000));

        //BOOTLOADER
        try {
            // Device-mode advertising skips the bootloader even for GBL files.
            if (isGblFile && !connection.isDeviceModeAdvertising()) {
                InputStream is = updateContext.getAssets().open("NewBootloaderSetter.ebl");
                byte[] bootloaderBytes = new byte[is.available()];
                is.read(bootloaderBytes);
                is.close();
                // The byte-array overload always tags the transfer as BOOTLOADER.
                List<BluetoothAction> bootloaderActions = createTransferActions(connection.getDevice(), bootloaderBytes, new FirmwareTransferAction.OnProgressListener() {
                    @Override
                    public void onProgress(int currentPieceIndex, float percentComplete) {
                        if (transferProgressListener != null) {
                            transferProgressListener.onBootLoaderProgressChange(currentPieceIndex, percentComplete);
                        }
                    }
                });
                updateActions.addAll(bootloaderActions);
                // This delay falls inside the second session, so the GBL skip rule skips it along
                // with the bootloader transfer.
                updateActions.add(new ActionDelay(connection.getDevice(), 50, 8000));
            }
        } catch (IOException e) {
            // A failed asset read drops only the bootloader step; stack and app transfers are
            // still added.
            e.printStackTrace();
        }

        //STACK
        if (stackFile != null) {
            // Progress goes to onStackProgressChange; the inner listener in createTransferActions
            // also sets the state and the failure flags.
            List<BluetoothAction> stackActions = createTransferActions(FileKind.STACK, connection.getDevice(), stackFile, new FirmwareTransferAction.OnProgressListener() {
                @Override
                public void onProgress(int currentPieceIndex, float percentComplete) {
                    if (transferProgressListener != null) {
                        transferProgressListener.onStackProgressChange(currentPieceIndex, percentComplete);
                    }
                }
            });
            updateActions.addAll(stackActions);
            updateActions.add(new ActionDelay(connection.getDevice(), 40, 5000));
        }

        //APP
        List<BluetoothAction> appActions = createTransferActions(FileKind.APP, connection.getDevice(), appFile, new FirmwareTransferAction.OnProgressListener() {
            @Override
            public void onProgress(int currentPieceIndex, float percentComplete) {
                if (transferProgressListener != null) {
                    transferProgressListener.onAppProgressChange(currentPieceIndex, percentComplete);
                }
            }
        });
        // The app transfer is always added, and its request completion is the only place that
        // records SUCCESS.
        updateActions.addAll(appActions);
        updateActions.add(new ActionDelay(connection.getDevice(), 40, 2000));

        //VERSION INFO
        updateActions.add(new ActionConnectToDevice(updateContext, connection.getDevice(), 12000, true));

        // Reuses the same service map; this read fills hardwareId, and lockVersion keeps the value
        // read before the update.
        ActionReadCharacteristics readLockInfoAction = new ActionReadCharacteristics(connection.getDevice(), lockUpdateHashmap);

        readLockInfoAction.setOnCharacteristicReadListener(new ActionReadCharacteristics.OnCharacteristicReadListener() {
            @Override
            public void onCharacteristicRead(UUID serviceUuid, UUID characteristicUUID, byte[] value) {
                if (serviceUuid.equals(connection.deviceInfoService) && characteristicUUID.equals(connection.modelNumberChar)) {
                    // No "8900" substitution and no skip logic here, unlike the first read.
                    hardwareId = HexManager.byteArrayToString(value);
                }

                if (serviceUuid.equals(connection.otaServiceUuid) && characteristicUUID.equals(connection.nameCharUuid)) {
                    try {
                        // Overwrites the name read earlier and, unlike the first read, does not
                        // call onLockNameRead.
                        lockName = new String(value, "ISO-8859-1").trim();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        lockName = "";
                    }
                }

                if (serviceUuid.equals(connection.genericAccessService) && characteristicUUID.equals(connection.deviceNameChar)) {
                    try {
                        deviceName = new String(value, "ISO-8859-1").trim();
                        if (transferProgressListener != null)
                            transferProgressListener.onLockNameRead(deviceName);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        deviceName = null;
                    }
                }
            }
        });

        updateActions.add(readLockInfoAction);

        updateActions.add(new ActionDisconnect(connection.getDevice()));

        return updateActions;
    }

    /**
     * Picks the state pair that the transfer callbacks report.
     */
    public enum FileKind {
        BOOTLOADER, STACK, APP
    }

    /**
     * Lookup tables from file kind to its SENDING and WRITING states, filled once in the static
     * block below.
     */
    private final static HashMap<FileKind, OnFileTransferProgressChange.State> sendingStateMap = new HashMap<>();
    private final static HashMap<FileKind, OnFileTransferProgressChange.State> writingStateMap = new HashMap<>();

    static {

        sendingStateMap.put(FileKind.BOOTLOADER, OnFileTransferProgressChange.State.SENDING_BOOTLOADER_FILE);
        sendingStateMap.put(FileKind.STACK, OnFileTransferProgressChange.State.SENDING_STACK_FILE);
        sendingStateMap.put(FileKind.APP, OnFileTransferProgressChange.State.SENDING_APP_FILE);

        writingStateMap.put(FileKind.BOOTLOADER, OnFileTransferProgressChange.State.WRITING_BOOTLOADER_FILE);
        writingStateMap.put(FileKind.STACK, OnFileTransferProgressChange.State.WRITING_STACK_FILE);
        writingStateMap.put(FileKind.APP, OnFileTransferProgressChange.State.WRITING_APP_FILE);

    }


    /**
     * Path variant; the fileBytes argument is passed as null.
     */
    private ArrayList<BluetoothAction> createTransferActions(FileKind fileKind, ScannedDevice device, String file, FirmwareTransferAction.OnProgressListener listener) {
        return createTransferActions(fileKind, device, file, null, listener);
    }

    private ArrayList<BluetoothAction> createTransferActions(ScannedDevice device, byte[] file, FirmwareTransferAction.OnProgressListener listener) {
        return createTransferActions(FileKind.BOOTLOADER, device, null, file, listener);
    }

    /**
     * Each call builds one self-contained session: connect, MTU request, cancel, transfer,
     * request, disconnect and a wait for the disconnect.
     */
    private ArrayList<BluetoothAction> createTransferActions(FileKind fileKind, ScannedDevice device, String file, byte[] fileBytes, FirmwareTransferAction.OnProgressListener listener) {
        ArrayList<BluetoothAction> actions = new ArrayList<>();

        actions.add(new ActionConnectToDevice(updateContext, device, 12000, true));
        // Asks the device for an ATT MTU of 512 bytes before the firmware pieces are sent.
        actions.add(new ActionRequestMTUChange(device, 512));

        // Unlike the cancel action in the first session, this one is left enabled.
        final LockCommandAction cancel = LockCommandAction.createCancelAction(device);
        actions.add(cancel);

        FirmwareTransferAction transferAction;
        // A non-null path wins over fileBytes.
        if (file != null) {
            transferAction = new FirmwareTransferAction(device, file);
        } else
            transferAction = new FirmwareTransferAction(device, fileBytes);

        // A one-element array so the anonymous listener can change it; each call gets its own
        // flag.
        final boolean[] ended = {false};
        transferAction.setProgressListener(new FirmwareTransferAction.OnProgressListener() {
            @Override
            public void onProgress(int currentPieceIndex, float percentComplete) {
                // The first progress callback marks the run FAILED with
                // COULD_NOT_COMPLETE_FILE_TRANSFER_PLEASE_TRY_AGAIN and sends the SENDING state
                // once. A transfer that starts but whose request never completes therefore leaves
                // that failure in place.
                if (!ended[0]) {
                    updateResponse = TESA_LockUpdateResponse.UpdateResp.COULD_NOT_COMPLETE_FILE_TRANSFER_PLEASE_TRY_AGAIN;
                    taskResponse = BluetoothTask.BluetoothTaskResponse.FAILED;
                    ended[0] = true;
                    if (transferProgressListener != null)
                        transferProgressListener.onStateChange(sendingStateMap.get(fileKind));
                }

                // Every progress callback is forwarded, not only the first.
                if (listener != null) {
                    listener.onProgress(currentPieceIndex, percentComplete);
                }
            }
        });

        actions.add(transferAction);

        LockCommandAction request = LockCommandAction.createRequestAction(device);
        request.setCompletionListener(new LockCommandAction.OnCompletedListener() {
            @Override
            public void onCompleted() {
                // A STACK request completing still records failure. In a stack-then-app run, the
                // final result reads SUCCESS only once the app request completes, because that
                // overwrites the earlier values.
                if (!fileKind.equals(FileKind.APP)) {
                    updateResponse = TESA_LockUpdateResponse.UpdateResp.COULD_NOT_COMPLETE_FILE_TRANSFER_PLEASE_TRY_AGAIN;
                    taskResponse = BluetoothTask.BluetoothTaskResponse.FAILED;
                } else {
                    updateResponse = TESA_LockUpdateResponse.UpdateResp.SUCCESS;
                    taskResponse = BluetoothTask.BluetoothTaskResponse.COMPLETED;
                }

                // The WRITING state is sent whatever the outcome.
                if (transferProgressListener != null)
                    transferProgressListener.onStateChange(writingStateMap.get(fileKind));
            }
        });


        actions.add(request);

        //DISCONNECT
        actions.add(new ActionDisconnect(device));
        actions.add(new ActionWaitForDisconnect(device, 40, 8000));

        return actions;
    }

    /**
     * Reads the fields as they stand, so calling it before the actions finish gives partial
     * values.
     */
    public TESA_LockUpdateResponse buildResponse() {
        if (updateResponse == null) {
            // The device name is preferred; lockName is used only when deviceName is null.
            return new TESA_LockUpdateResponse(taskResponse, (deviceName == null ? lockName : deviceName), lockVersion, hardwareId);
        } else {
            return new TESA_LockUpdateResponse(taskResponse, updateResponse, (deviceName == null ? lockName : deviceName), lockVersion, hardwareId);
        }
    }

    public BluetoothTaskLockUpdate(Context context, TesaLockConnection connection, String otaKey, FileDescription stack, @NonNull FileDescription app) throws LockException {
        super(context, connection, 8000, 8000);
        // A null stack gives a null stackFile, which skips the stack session.
        stackFile = stack != null ? stack.getFilePath() : null;
        appFile = app.getFilePath();
        // Arrays.copyOf truncates a longer hash to 32 bytes and pads a shorter one with zero
        // bytes.
        encryptionKey = Arrays.copyOf(FireBaseMessagingService.getHashedClientId(context), 32);
        this.otaKey = otaKey;
        authCode = app.getAuthCode();
        updateContext = context;
        dataDir = updateContext.getApplicationInfo().dataDir;
        // Lowercased first, so ".GBL" also counts as a GBL file.
        isGblFile = app.getFilePath().toLowerCase().endsWith(".gbl");
    }

    /**
     * Callbacks may arrive from the action callbacks above as well as from createActions itself.
     */
    public interface OnFileTransferProgressChange {

        enum State {

            /**
             * The codes do not follow declaration order: the bootloader states are 6 and 7, placed
             * between the stack and app states.
             */
            CONNECTING(0),
            AUTHENTICATING(1),
            SENDING_BOOTLOADER_FILE(6),
            WRITING_BOOTLOADER_FILE(7),
            SENDING_STACK_FILE(2),
            WRITING_STACK_FILE(3),
            SENDING_APP_FILE(4),
            WRITING_APP_FILE(5),;

            private final int value;

            private State(int value) {
                this.value = value;
            }

            /**
             * Returns the explicit code, not ordinal(); for example SENDING_STACK_FILE gives 2
             * although it is the fifth constant.
             */
            public int getValue() {
                return this.value;
            }
        }

        void onStateChange(State state);

        /**
         * Receives the piece index and percentage from the bootloader transfer's progress
         * listener.
         */
        void onBootLoaderProgressChange(int currentPieceIndex, float percentComplete);

        void onStackProgressChange(int currentPieceIndex, float percentComplete);

        void onAppProgressChange(int currentPieceIndex, float percentComplete);

        /**
         * Called from the reads with either the lock name or the device name.
         */
        void onLockNameRead(String lockName);

    }


    @Override
    public Object getResult() {
        // Builds a new response on every call from the current field values.
        return buildResponse();
    }
}
