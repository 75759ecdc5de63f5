/*
 * Wraps one scanned BLE lock: it registers parsers for the lock's GATT characteristics, keeps a
 * 20-byte seed the lock notifies, and derives AES keys from that seed to encrypt data for the
 * lock. Registering the listeners clears the ready flag. The seed notification on the client
 * characteristic fills the seed and sets the flag, and every encrypt method blocks in waitForReady
 * until then, for up to 10 seconds. openLock and startUpdate re-register the listeners and run a
 * Bluetooth task on the device; on completion they signal the outcome by vibration and then call
 * the caller's callback. Name characteristics feed getDisplayName.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;
import android.os.Vibrator;

import com.bratevio.bluetoothlowenergy.OnCharacteristicChangedListener;
import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothTask;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothTaskWithExtra;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Representation of a lock device
 */
final class TesaLockConnection {

    static final byte[] defaultKey = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * The 9A08 UUIDs identify the lock's own service and characteristics.
     */
    static final UUID otaServiceUuid = UUID.fromString("9A0852AC-C541-11E7-ABC4-CEC278B6B50A");
    static final UUID clientCharUuid = UUID.fromString("9A085658-C541-11E7-ABC4-CEC278B6B50A");
    static final UUID dataCharUuid = UUID.fromString("9A085D10-C541-11E7-ABC4-CEC278B6B50A");
    static final UUID statusCharUuid = UUID.fromString("9A085E14-C541-11E7-ABC4-CEC278B6B50A");
    static final UUID notifyCharUuid = UUID.fromString("9A085AD6-C541-11E7-ABC4-CEC278B6B50A");
    static final UUID nameCharUuid = UUID.fromString("9A085F9A-C541-11E7-ABC4-CEC278B6B50A");
    static final UUID fileCharUuid = UUID.fromString("9A08608A-C541-11E7-ABC4-CEC278B6B50A");
    /**
     * Standard Bluetooth SIG ids expanded on the Bluetooth base UUID: 0x1800 is Generic Access
     * with 0x2A00 Device Name, and 0x180A is Device Information.
     */
    static final UUID genericAccessService = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    static final UUID deviceNameChar = UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb");
    static final UUID deviceInfoService = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    /**
     * 0x2A26 in the Device Information service is the Firmware Revision String characteristic; its
     * value is kept through setVersionInfo.
     */
    static final UUID modelNumberChar = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    static final byte lengthOffset = (byte) (defaultKey.length - 0x12);
    /**
     * An advertising AD structure. The length byte 0x10 = 16 covers the type byte 0x09 (Complete
     * Local Name) plus the 15 ASCII characters "Device DFU Mode".
     */
    static final byte[] deviceModeMarker = new byte[]{(byte) 0x10, (byte) 0x09, 'D', 'e', 'v', 'i', 'c', 'e', (byte) 0x20, 'D', 'F', 'U', (byte) 0x20, 'M', 'o', 'd', 'e'};
    /**
     * Same layout: the length 0x0a = 10 covers the type byte 0x09 plus the 9 characters
     * "AppLoader".
     */
    static final byte[] appLoaderMarker = new byte[]{(byte) 0x0a, (byte) 0x09, 'A', 'p', 'p', 'L', 'o', 'a', 'd', 'e', 'r'};
    /**
     * Filled by the client characteristic notification and read by hashAndEncrypt. Both sides lock
     * on the array itself, so a copy and a hash never interleave.
     */
    private final byte[] seed;

    private ScannedDevice device;
    private Date lastSeen;
    /**
     * False from each listener registration until a seed arrives; waitForReady polls it.
     */
    private final AtomicBoolean ready = new AtomicBoolean(false);
    private String customName = null;
    private String overrideName = null;
    private String versionInfo = null;
    private DataListener listener;

    public String getVersionInfo() {
        return versionInfo;
    }


    /**
     * Blocks for the seed, then encrypts with the key derived from the "TESA_OTA" suffix. Any
     * failure while hashing or encrypting becomes an IllegalStateException. If a listener is set,
     * it receives the encrypted bytes as hex.
     */
    public byte[] encryptOtaPacket(byte[] packet) {
        waitForReady();

        try {
            packet = hashAndEncrypt(packet, "TESA_OTA");
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        if (listener != null) {
            listener.onClaveEncoded(HexManager.byteArrayToString(packet));
        }


        return packet;
    }


    /**
     * These static accessors are used by the anonymous listeners in
     * registerCharacteristicListeners; each setter returns the value it stored.
     */
    public static DataListener getListener(TesaLockConnection instance) {
        return instance.listener;
    }

    public static String setOverrideName(TesaLockConnection instance, String name) {
        instance.overrideName = name;
        return name;
    }

    public static String setCustomName(TesaLockConnection instance, String name) {
        instance.customName = name;

        return name;
    }

    public static byte[] getSeed(TesaLockConnection instance) {
        return instance.seed;
    }

    public static AtomicBoolean getReadyFlag(TesaLockConnection instance) {
        return instance.ready;
    }

    public static String setVersionInfo(TesaLockConnection instance, String content) {
        instance.versionInfo = content;
        return content;
    }

    public interface DataListener {
        /**
         * @param data Hex string of the value read from the device
         */
        void onCharacteristicNotified(String data);
        void onClienteEncoded(String data);
        void onClaveEncoded(String data);
    }


    /**
     * Converts the raw advertising data and the marker to hex strings, then checks whether the
     * first contains the second.
     */
    public boolean isDeviceModeAdvertising() {
        byte[] data = device.getAdvertising();
        String bytesInHex = HexManager.byteArrayToString(data);
        String searchFor = HexManager.byteArrayToString(deviceModeMarker);
        if (bytesInHex.contains(searchFor)) {
            return true;
        }

        return false;
    }

    public boolean isAppLoaderAdvertising() {
        byte[] data = device.getAdvertising();
        String bytesInHex = HexManager.byteArrayToString(data);
        String searchFor = HexManager.byteArrayToString(appLoaderMarker);
        if (bytesInHex.contains(searchFor)) {
            return true;
        }

        return false;
    }

    public void initListeners() {
        registerCharacteristicListeners(device);
    }

    public void attachDevice(ScannedDevice device) {
        this.device = device;
        initListeners();
    }


    /**
     * Replaces the device's listeners and resets ready to false, so any encryption after this call
     * waits for a new seed notification. lastSeen is set to now.
     */
    public void registerCharacteristicListeners(ScannedDevice device) {

        this.device = device;
        ready.set(false);
        lastSeen = new Date();

        device.setOnCharacteristicListener(genericAccessService, deviceNameChar, new OnCharacteristicChangedListener() {


            @Override
            public void characteristicChangedTo(Object content) {
            }

            @Override
            public Object parseContent(byte[] content) {
                try {
                    // Decoded as ISO-8859-1, one char per byte, and not trimmed here;
                    // getDisplayName trims it. On failure the custom name is cleared, so the
                    // display name falls back to the advertised name.
                    String newName = new String(content, "ISO-8859-1");

                    setCustomName(TesaLockConnection.this, newName);


                } catch (Exception e) {
                    setCustomName(TesaLockConnection.this, null);
                    e.printStackTrace();
                }
                return null;
            }
        });
        device.setOnCharacteristicListener(otaServiceUuid, nameCharUuid, new OnCharacteristicChangedListener() {


            @Override
            public void characteristicChangedTo(Object content) {
            }

            @Override
            public Object parseContent(byte[] content) {
                try {
                    // Trimmed once when stored; this name takes priority over the custom name in
                    // getDisplayName.
                    String name = new String(content, "ISO-8859-1").trim();
                    setOverrideName(TesaLockConnection.this, name);

                } catch (Exception e) {
                    e.printStackTrace();
                    setOverrideName(TesaLockConnection.this, null);
                }
                return null;
            }


        });
        // This characteristic carries the seed. parseContent passes the bytes through unchanged,
        // and characteristicChangedTo stores them.
        device.setOnCharacteristicListener(otaServiceUuid, clientCharUuid, new OnCharacteristicChangedListener() {

            public byte[] passBytes(byte[] bytes) {
                return bytes;
            }

            // Copies the received seed and marks the connection as ready for encryption
            private void storeSeed(byte[] bytes) {

                // Copies min(20, received) bytes. An 8-byte notification overwrites seed[0..7] and
                // leaves seed[8..19] as they were; a 32-byte one is cut to its first 20 bytes.
                int copyLength = getSeed(TesaLockConnection.this).length;
                int receivedLength = bytes.length;
                if (copyLength > receivedLength) {
                    copyLength = receivedLength;
                }
                synchronized (getSeed(TesaLockConnection.this)) {
                    System.arraycopy(bytes, 0, getSeed(TesaLockConnection.this), 0, copyLength);
                    // ready is set under the same lock as the copy. A thread that sees ready true
                    // and then hashes under that lock therefore reads the finished copy.
                    getReadyFlag(TesaLockConnection.this).set(true);
                }
                if (getListener(TesaLockConnection.this) != null) {
                    String val = HexManager.byteArrayToString(bytes);
                    getListener(TesaLockConnection.this).onCharacteristicNotified(val);
                }

            }

            @Override
            public void characteristicChangedTo(Object content) {
                storeSeed((byte[]) content);
            }

            @Override
            public Object parseContent(byte[] content) {
                return passBytes(content);
            }
        });

        // Data and notify values are only converted to hex strings; their change callbacks do
        // nothing with them here.
        device.setOnCharacteristicListener(otaServiceUuid, dataCharUuid, new OnCharacteristicChangedListener() {


            @Override
            public void characteristicChangedTo(Object content) {
            }

            @Override
            public Object parseContent(byte[] content) {
                return HexManager.byteArrayToString(content);
            }
        });
        device.setOnCharacteristicListener(otaServiceUuid, notifyCharUuid, new OnCharacteristicChangedListener() {

            @Override
            public void characteristicChangedTo(Object content) {

            }

            @Override
            public Object parseContent(byte[] content) {
                return HexManager.byteArrayToString(content);
            }
        });
        device.setOnCharacteristicListener(deviceInfoService, modelNumberChar, new OnCharacteristicChangedListener() {

            @Override
            public void characteristicChangedTo(Object content) {
                // The stored value is the hex string of the raw characteristic bytes, not decoded
                // text.
                setVersionInfo(TesaLockConnection.this, (String) content);
            }

            @Override
            public Object parseContent(byte[] content) {
                return HexManager.byteArrayToString(content);
            }
        });
    }

    /**
     * Same steps as encryptOtaPacket with the "TESA_CLAVE" suffix; encryptClave derives the same
     * key but notifies no listener.
     */
    public byte[] encryptClaveAndNotify(byte[] clave) {
        waitForReady();
        try {
            clave = hashAndEncrypt(clave, "TESA_CLAVE");
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        if (listener != null) {
            listener.onClaveEncoded(HexManager.byteArrayToString(clave));
        }


        return clave;

    }

    public void startUpdate(final Context context, String lockAlias, FileDescription app1Bin, FileDescription app2Bin, final TesaLockUpdateLib.OnUpdateProgressChangedListener progressListener, final TesaLockUpdateLib.OnUpdateCompletedListener onCompletion) throws LockException {


        // Re-registering resets ready, so any encryption during the update waits for a fresh seed.
        initListeners();

        BluetoothTaskLockUpdate bt = new BluetoothTaskLockUpdate(context, this, lockAlias, app1Bin, app2Bin);

        bt.setProgressListener(new BluetoothTaskLockUpdate.OnFileTransferProgressChange() {
            @Override
            public void onLockNameRead(String name) {
                if (progressListener != null) {
                    progressListener.onNameRead(name);
                }

            }

            @Override
            public void onBootLoaderProgressChange(int progressBytes, float fraction) {
                if (progressListener != null) {
                    progressListener.onBootloaderProgressChange(progressBytes, fraction);
                }

            }

            @Override
            public void onAppProgressChange(int progressBytes, float fraction) {
                if (progressListener != null) {
                    progressListener.onAppProgressChanged(progressBytes, fraction);
                }

            }

            @Override
            public void onStackProgressChange(int progressBytes, float fraction) {
                if (progressListener != null) {
                    progressListener.onStackProgressChanged(progressBytes, fraction);
                }

            }

            @Override
            public void onStateChange(State state) {
                if (progressListener != null) {
                    // Transfer states are translated through StateMapper; unmapped ones arrive as
                    // UNKNOWN_STATE.
                    progressListener.onStateChange(StateMapper.mapState(state));
                }

            }


        });
        device.executeTask(bt, new BluetoothTaskWithExtra.OnCompletion() {
            @Override
            public void onCompletion(BluetoothTask.BluetoothTaskResponse response, Object extra) {


                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // extra is cast without a check, so the task has to deliver a
                // TESA_LockUpdateResponse as its extra.
                TESA_LockUpdateResponse updateResponse = (TESA_LockUpdateResponse) extra;
                if (updateResponse.getUpdateResp() == TESA_LockUpdateResponse.UpdateResp.SUCCESS) {

                    // Update succeeded -> single vibration
                    vibrator.vibrate(250);

                } else {

                    // Update failed -> double vibration
                    vibrator.vibrate(250);
                    try {
                        // vibrate returns at once, so sleeping 500 ms after a 250 ms pulse leaves
                        // a 250 ms pause before the second pulse.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    vibrator.vibrate(250);
                }


                onCompletion.onUpdateCompleted(response, updateResponse);

            }
        }, progressListener);

    }

    public void openLock(final Context context, final SiteKeys clave, final TESALockCompletionCallback onCompletion, BluetoothTask.OnProgressChanged progressChange) throws LockException {
        LockOpenTask lockTask = new LockOpenTask(context, this, clave);


        // Runs after the task is created and before it is executed, so the open waits for a seed
        // sent after this point.
        initListeners();

        device.executeTask(lockTask, new BluetoothTaskWithExtra.OnCompletion() {
            @Override
            public void onCompletion(BluetoothTask.BluetoothTaskResponse response, Object extra) {


                // Store and upload the opening report when extra data was received
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                LockOpenResponse openResponse = (LockOpenResponse) extra;
                // Reports are kept only when the lock answered: a TIMED_OUT status or empty extra
                // data stores and uploads nothing.
                if (openResponse.getStatus() != LockOpenTask.LockOpenStatus.TIMED_OUT) {
                    if (openResponse.getExtra() != null && openResponse.getExtra().length > 0) {
                        DataBaseHelper.recordOpening(context, clave.getFileName(), openResponse);
                        // All stored reports, not only the new one, are uploaded together. On
                        // success that same list is deleted; on failure the reports stay stored
                        // and a background report job is scheduled.
                        final ArrayList openingReports = DataBaseHelper.getOpeningReports(context);
                        OpeningsUploadTask openingsUploadTask = new OpeningsUploadTask(openingReports);
                        openingsUploadTask.setListener(new OpeningsUploadTask.UploadListener() {
                            @Override
                            public void onSuccess() {
                                DataBaseHelper.deleteOpeningReports(context, openingReports);
                            }

                            @Override
                            public void onFailure() {
                                JobReportLockData.scheduleReport(context);
                            }
                        });
                        openingsUploadTask.execute();
                    }
                }

                // Any status other than OPENED, including TIMED_OUT, gives the double vibration.
                if (openResponse.getStatus() == LockOpenTask.LockOpenStatus.OPENED) {

                    // Opened -> single vibration
                    vibrator.vibrate(250);

                } else {

                    // Not opened -> double vibration
                    vibrator.vibrate(250);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    vibrator.vibrate(250);
                }


                // The callback receives the raw task response together with the cast opening
                // response.
                onCompletion.onCompletion(response, openResponse);
            }
        }, progressChange);
    }

    /**
     * Opens without progress reporting by passing a null progress listener.
     */
    public void openLockSimple(final Context context, final SiteKeys clave, final TESALockCompletionCallback onCompletion) throws LockException {
        initListeners();
        openLock(context, clave, onCompletion, null);
    }

    public byte[] encryptClave(byte[] clave) {
        waitForReady();
        try {
            clave = hashAndEncrypt(clave, "TESA_CLAVE");
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }


        return clave;
    }

    /**
     * Example: SHA-1 of the 20-byte seed gives 20 bytes, and "TESA_CLAVE" adds 10. MD5 of those 30
     * bytes gives the 16-byte key passed to HexManager.aesEncrypt. Each suffix ("TESA_OTA",
     * "TESA_CLAVE" or "TESA_CLIENTE") yields a different key from the same seed.
     */
    private byte[] hashAndEncrypt(byte[] clave, String keyE2E) throws Exception {
        // AES key = MD5(SHA-1(seed) + suffix)
        MessageDigest mda;
        mda = MessageDigest.getInstance("SHA-1");
        // Hashing under the seed lock keeps a notification that arrives mid-hash from mixing old
        // and new seed bytes.
        synchronized (seed) {

            mda.update(this.seed, 0, this.seed.length);

        }
        byte[] passwd = mda.digest();

        byte[] pwPlusKey = new byte[passwd.length + keyE2E.getBytes().length];
        System.arraycopy(passwd, 0, pwPlusKey, 0, passwd.length);
        System.arraycopy(keyE2E.getBytes(), 0, pwPlusKey, passwd.length, keyE2E.getBytes().length);

        MessageDigest mdmd = MessageDigest.getInstance("MD5");
        mdmd.update(pwPlusKey);


        byte[] processedKey = mdmd.digest();

        return HexManager.aesEncrypt(processedKey, clave);
    }

    /**
     * Uses the "TESA_CLIENTE" suffix and reports the hex result through onClienteEncoded instead
     * of onClaveEncoded.
     */
    public byte[] encryptClienteAndNotify(byte[] clave) {

        waitForReady();
        try {
            clave = hashAndEncrypt(clave, "TESA_CLIENTE");
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        if (listener != null) {
            listener.onClienteEncoded(HexManager.byteArrayToString(clave));
        }


        return clave;
    }


    public void setLastSeen(Date lastSeen) {
        this.lastSeen = lastSeen;
    }

    /**
     * Registers the characteristic listeners right away, so ready starts false until the lock
     * notifies a seed.
     */
    public TesaLockConnection(ScannedDevice target) {

        this.device = target;
        initListeners();

        seed = new byte[20];
    }

    // Blocks until the seed has been received from the device, for at most the 10 s a lock response
    // is waited for; without it the encryption fails
    private void waitForReady() {
        // Polls every 2 ms. An interrupt is printed and the loop continues, so it ends only when
        // ready is set or the deadline passes.
        long end = System.currentTimeMillis() + 10000;
        while (!ready.get()) {
            if (System.currentTimeMillis() >= end) {
                throw new IllegalStateException("The lock sent no seed");
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the Bluetooth hardware address of the scanned device.
     */
    public String getAddress3() {
        return device.getBluetoothDevice().getAddress();
    }


    public int getRssi() {
        return device.getRssi();
    }

    public ScannedDevice getDevice() {

        return device;
    }

    public Date getLastSeen() {
        return lastSeen;
    }

    /**
     * Precedence is the name from the lock's own name characteristic, then the Generic Access
     * device name, then the advertised name. For example, with no override and a device name of
     * "Door 1 ", the result is "Door 1".
     */
    public String getDisplayName() {
        if (overrideName != null) {
            return overrideName;
        } else if (customName != null) {
            return customName.trim();
        } else {
            return getDevice().getAdvertisedName().trim();
        }
    }

    @Override
    public String toString() {
        // Shows the advertised name, not the display name.
        return "TESA_Lock{" +
                "device=" + device.getAdvertisedName() +
                '}';
    }


}
