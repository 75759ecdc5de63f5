package standin.devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for a TESA door lock, a BLE device, on Robolectric's Bluetooth shadows (the host). It
 * advertises (a name and the zero padding the library's scan pattern looks for), takes the GATT
 * connection, notifies a fresh 20-byte seed on the client characteristic once the app subscribes,
 * and opens when the command written to the data characteristic, decrypted with AES-ECB under
 * MD5(SHA1(seed) + "TESA_CLAVE"), is one of the keys it was given. It answers as the library reads
 * a reply (LockOpenTask.parse, protocol 520 from its model number): status 0x03 (opened, with an
 * opening report) or 0x04 (refused), the report length in two bytes, the message ordinal, then the
 * report (time and opening count) in a second notification.
 */
public final class TesaLockStandIn {
    static final UUID SERVICE = UUID.fromString("9A0852AC-C541-11E7-ABC4-CEC278B6B50A");
    static final UUID CLIENT = UUID.fromString("9A085658-C541-11E7-ABC4-CEC278B6B50A");
    static final UUID DATA = UUID.fromString("9A085D10-C541-11E7-ABC4-CEC278B6B50A");
    static final UUID NAME = UUID.fromString("9A085F9A-C541-11E7-ABC4-CEC278B6B50A");
    static final UUID DEVICE_INFO = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    static final UUID MODEL_NUMBER = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final int MESSAGE_AUTHORIZED = 5;
    static final int MESSAGE_PERMISSION_LACK = 35;

    private final String address;
    private final String name;
    private final Set<String> keys = new HashSet<>();
    private final byte[] seed = new byte[20];
    private volatile int openings;

    public TesaLockStandIn(String address, String name, String... hexKeys) {
        this.address = address;
        this.name = name;
        for (String key : hexKeys) keys.add(key.toUpperCase());
    }

    public int getOpenings() {
        return openings;
    }

    /** Puts the lock in range of the phone's scanner, ready to take connections. */
    public void advertise(Context context) {
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setGattConnectionInterceptor(this::onConnection);
        byte[] nameBytes = name.getBytes(StandardCharsets.ISO_8859_1);
        ByteBuffer record = ByteBuffer.allocate(62);
        record.put(new byte[] {2, 1, 6}).put((byte) (nameBytes.length + 1)).put((byte) 9).put(nameBytes);
        ScanRecord scanRecord = ScanRecord.parseFromBytes(record.array());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        // Advertises every 100 ms of real time to whoever scans (the scans here pass an empty filter
        // list). A scan that starts or stops while the scanner's list is read only skips one round.
        Thread advertiser = new Thread(() -> {
            while (true) {
                pause(100);
                try {
                    for (ScanCallback callback : scanner.getScanCallbacks()) {
                        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, scanRecord, -50, SystemClock.elapsedRealtimeNanos()));
                    }
                } catch (java.util.ConcurrentModificationException e) {
                    // read again in the next round
                }
            }
        });
        advertiser.setDaemon(true);
        advertiser.start();
    }

    private void onConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattCallback app = shadow.getGattCallback();
        BluetoothGattService lock = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic client = new BluetoothGattCharacteristic(CLIENT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattDescriptor configuration = new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
        configuration.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        client.addDescriptor(configuration);
        BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(DATA, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic lockName = new BluetoothGattCharacteristic(NAME, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        lockName.setValue(name);
        lock.addCharacteristic(client);
        lock.addCharacteristic(data);
        lock.addCharacteristic(lockName);
        BluetoothGattService info = new BluetoothGattService(DEVICE_INFO, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic model = new BluetoothGattCharacteristic(MODEL_NUMBER, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        model.setValue(new byte[] {0x05, 0x20});
        info.addCharacteristic(model);
        shadow.addDiscoverableService(lock);
        shadow.addDiscoverableService(info);
        shadow.allowCharacteristicNotification(client);
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicRead(g, c, status);
            }

            // The value read comes as an argument (API 33 on); the app's descriptor object keeps none.
            @Override
            public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status, byte[] value) {
                d.setValue(null);
                app.onDescriptorRead(g, d, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                // The seed goes out as the subscription is taken, before the write is acknowledged.
                if (d.getCharacteristic() == client && d.getValue() != null && (d.getValue()[0] & 1) != 0) {
                    synchronized (seed) {
                        new SecureRandom().nextBytes(seed);
                        client.setValue(seed.clone());
                    }
                    app.onCharacteristicChanged(g, client);
                }
                app.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] written = c.getValue();
                app.onCharacteristicWrite(g, c, status);
                if (c == data) {
                    notifyLater(g, app, client, answer(written));
                }
            }
        });
        // The link comes up a moment after the request, as on a phone.
        new Thread(() -> {
            pause(50);
            shadow.notifyConnection(address);
        }).start();
    }

    /** The replies to an open command, in the order they are notified. */
    private byte[][] answer(byte[] command) {
        String key;
        try {
            byte[] seedHash;
            synchronized (seed) {
                seedHash = MessageDigest.getInstance("SHA-1").digest(seed);
            }
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(seedHash);
            md5.update("TESA_CLAVE".getBytes(StandardCharsets.US_ASCII));
            Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5.digest(), "AES"));
            key = hex(aes.doFinal(command));
        } catch (Exception e) {
            key = "";
        }
        if (!keys.contains(key)) {
            return new byte[][] {{0x04, 0x00, 0x00, MESSAGE_PERMISSION_LACK}};
        }
        openings++;
        byte[] report = ByteBuffer.allocate(6).putInt((int) (System.currentTimeMillis() / 1000)).putShort((short) openings).array();
        return new byte[][] {{0x03, 0x00, (byte) report.length, MESSAGE_AUTHORIZED}, report};
    }

    private static void notifyLater(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattCharacteristic c, byte[]... values) {
        new Thread(() -> {
            for (byte[] value : values) {
                pause(30);
                c.setValue(value);
                app.onCharacteristicChanged(gatt, c);
            }
        }).start();
    }

    /** Waits in real time: Robolectric's SystemClock.sleep only moves its own clock on. */
    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02X", b));
        return out.toString();
    }
}
