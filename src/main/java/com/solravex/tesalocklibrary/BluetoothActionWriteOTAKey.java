/*
 * Builds one packet from the OTA key followed by the authentication code, has the connection
 * encrypt it whenever the value is written, and turns the lock's notified reply into an action
 * result. Only a first byte of 0x00 completes the action. Any other reply fails it, and when a
 * listener is set, the listener hears the reason before the failure is returned.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.tasks.ActionWriteCharacteristicWithNotifyResponse;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothAction;

import java.nio.charset.StandardCharsets;

/**
 * Sends the OTA key and the firmware's authentication code, encrypted with the session seed, on
 * the status characteristic. The lock answers on the same characteristic: 0x00 accepted,
 * 0x01 authentication failed, 0x02 invalid version; anything else is a failure.
 */
final class BluetoothActionWriteOTAKey extends ActionWriteCharacteristicWithNotifyResponse {
    public interface OnAuthenticationResponseListener {
        enum RESP { AUTHENTICATION_FAILED, INVALID_VERSION, FAILED }

        void onAuthenticationResponse(RESP authenticationResp);
    }

    private final TesaLockConnection connection;
    private final byte[] packet;
    private OnAuthenticationResponseListener authenticationListener;

    public BluetoothActionWriteOTAKey(TesaLockConnection connection, byte[] otaKey, String authCode) {
        super(connection.getDevice(), TesaLockConnection.otaServiceUuid, TesaLockConnection.statusCharUuid);
        this.connection = connection;
        // A null code adds no bytes, so the packet is then the OTA key alone; a 16-byte key with
        // code "1.2" gives a 19-byte packet.
        byte[] code = authCode == null ? new byte[0] : authCode.getBytes(StandardCharsets.UTF_8);
        packet = new byte[otaKey.length + code.length];
        System.arraycopy(otaKey, 0, packet, 0, otaKey.length);
        System.arraycopy(code, 0, packet, otaKey.length, code.length);
    }

    public void setOnAuthenticationResponseListener(OnAuthenticationResponseListener listener) {
        this.authenticationListener = listener;
    }

    @Override
    public byte[] getValueToWrite() {
        // The stored packet stays plain; encryption happens on each request for the value rather
        // than once in the constructor.
        return connection.encryptOtaPacket(packet);
    }

    @Override
    public BluetoothAction.BluetoothActionResult parseResult(byte[] content) {
        if (content.length > 0 && content[0] == 0x00) {
            return BluetoothAction.BluetoothActionResult.COMPLETED;
        }
        // An empty reply maps to FAILED, as does any first byte other than 0x01 or 0x02.
        OnAuthenticationResponseListener.RESP resp = content.length == 0 ? OnAuthenticationResponseListener.RESP.FAILED
                : content[0] == 0x01 ? OnAuthenticationResponseListener.RESP.AUTHENTICATION_FAILED
                : content[0] == 0x02 ? OnAuthenticationResponseListener.RESP.INVALID_VERSION
                : OnAuthenticationResponseListener.RESP.FAILED;
        // The listener is optional; without one the reason is dropped and only FAILED comes back.
        if (authenticationListener != null) {
            authenticationListener.onAuthenticationResponse(resp);
        }
        return BluetoothAction.BluetoothActionResult.FAILED;
    }
}
