/*
 * Builds the ordered Bluetooth actions a LockSessionTask runs for one opening and turns the lock's
 * reply into a LockOpenResponse. The open action is first given the session's stored version, and
 * the version-read listener replaces it with the value read from the lock. The open action's
 * listener stores the parsed reply in a field. getResult reports TIMED_OUT when nothing was
 * stored.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;
import com.bratevio.bluetoothlowenergy.tasks.ActionConnectToDevice;
import com.bratevio.bluetoothlowenergy.tasks.ActionDisconnect;
import com.bratevio.bluetoothlowenergy.tasks.ActionReadCharacteristics;
import com.bratevio.bluetoothlowenergy.tasks.ActionSubscribeToCharacteristics;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Opens a lock: connects, reads its protocol version, subscribes (the lock notifies its seed on the client characteristic),
 * sends the site's cross script when it has one, then the encrypted open command, and keeps the
 * lock's reply as the task's result.
 */
final class LockOpenTask extends LockSessionTask implements LockProtocol {
    private final Context context;
    private final SiteKeys keys;
    private LockOpenResponse response = null;

    public LockOpenTask(Context context, TesaLockConnection session, SiteKeys keys) {
        super(context, session, 8000, 8000);
        this.context = context;
        this.keys = keys;
    }

    /**
     * Reads the first packet of a reply (see LockProtocol).
     */
    public static LockOpenResponse parse(byte[] result) {
        // A null or empty reply yields UNKNOWN with an empty payload instead of throwing.
        if (result == null || result.length == 0) {
            return new LockOpenResponse(new byte[0], LockOpenStatus.UNKNOWN, LockOpenResponse.LockMessage.UNKNOWN_RESPONSE);
        }
        int code = result[0] & 0xFF;
        LockOpenStatus status;
        switch (code) {
            case 0x00: case 0x04: status = LockOpenStatus.FAILED; break;
            case 0x01: case 0x03: status = LockOpenStatus.OPENED; break;
            case 0x02: status = LockOpenStatus.BUSY; break;
            default: status = LockOpenStatus.UNKNOWN; break;
        }
        // Codes above 0x02 carry two report-length bytes after the status, so the message byte
        // moves from index 1 to index 3; reply 03 00 05 02 reads message ordinal 2 at index 3 and
        // the payload from index 4.
        int messageIndex = code > 0x02 ? 3 : 1;
        LockOpenResponse.LockMessage[] messages = LockOpenResponse.LockMessage.values();
        LockOpenResponse.LockMessage message = LockOpenResponse.LockMessage.UNKNOWN_RESPONSE;
        // A reply too short to hold the message byte, or an ordinal beyond the LockMessage values,
        // keeps UNKNOWN_RESPONSE.
        if (result.length > messageIndex && (result[messageIndex] & 0xFF) < messages.length) {
            message = messages[result[messageIndex] & 0xFF];
        }
        // The payload is everything after the message byte, and Math.min keeps the start in range;
        // a one-byte reply 01 gives OPENED, UNKNOWN_RESPONSE and an empty payload.
        byte[] payload = Arrays.copyOfRange(result, Math.min(messageIndex + 1, result.length), result.length);
        return new LockOpenResponse(payload, status, message);
    }

    @Override
    public List<BluetoothAction> createActions(TesaLockConnection session) {
        List<BluetoothAction> actions = new ArrayList<>();
        actions.add(new ActionConnectToDevice(context, session.getDevice(), 12000, true));
        // The lock's model number is its protocol version ("0520" and on announce opening reports).
        ActionReadCharacteristics readVersion = new ActionReadCharacteristics(session.getDevice(), TesaLockConnection.deviceInfoService, TesaLockConnection.modelNumberChar);
        actions.add(readVersion);
        actions.add(new ActionSubscribeToCharacteristics(session.getDevice()));
        if (keys.hasBytes()) {
            actions.add(new EncryptedBlockWriteAction(session, keys));
        }
        LockOpenAction open = new LockOpenAction(session, keys);
        // This is only a starting value; the read listener set below overwrites it with the model
        // number read from the lock.
        open.setProtocolVersion(session.getVersionInfo());
        open.setListener(new LockOpenAction.OnLockOpenListener() {
            @Override
            public void onResponse(LockOpenResponse lockResponse) {
                // Each reply replaces the previous one, and getResult returns whatever is stored
                // last.
                response = lockResponse;
            }
        });
        readVersion.setOnCharacteristicReadListener(new ActionReadCharacteristics.OnCharacteristicReadListener() {
            @Override
            public void onCharacteristicRead(UUID service, UUID characteristic, byte[] value) {
                open.setProtocolVersion(HexManager.byteArrayToString(value));
            }
        });
        actions.add(open);
        actions.add(new ActionDisconnect(session.getDevice()));
        return actions;
    }

    @Override
    public Object getResult() {
        // No stored reply means the open action never reported one, which is returned as TIMED_OUT
        // with an empty payload.
        return response != null ? response
                : new LockOpenResponse(new byte[0], LockOpenStatus.TIMED_OUT, LockOpenResponse.LockMessage.UNKNOWN_RESPONSE);
    }
}
