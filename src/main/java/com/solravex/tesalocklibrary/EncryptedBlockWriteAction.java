/*
 * Writes the site-key bytes to the OTA file characteristic as a loop of packets. Each packet is
 * sized to the MTU minus 3, rounded down to a multiple of 16, and each getPacket call reports
 * progress and speed to an optional listener. getTotalAmountOfPackets must run before any
 * getPacket call, because only it swaps the plain payload for the form returned by encryptClave. A
 * second call to it would pass the already converted bytes through encryptClave again.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.tasks.ActionWriteCharacteristicOnLoop;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothAction;

import java.util.Locale;

final class EncryptedBlockWriteAction extends ActionWriteCharacteristicOnLoop {
    private final TesaLockConnection encryptor;
    private byte[] payload;
    private int bytesSent;
    private long startTime;

    private FirmwareTransferAction.OnProgressListener transferProgressListener;

    public EncryptedBlockWriteAction(TesaLockConnection encryptor, SiteKeys siteKeys) {
        super(encryptor.getDevice(), 4000.0F, TesaLockConnection.otaServiceUuid, TesaLockConnection.fileCharUuid);
        this.encryptor = encryptor;
        this.payload = siteKeys.getBytes();

    }

    /**
     * Example: MTU 23 leaves 20 bytes, which rounds down to 16; MTU 247 leaves 244, which rounds
     * down to 240.
     */
    private int alignedPayloadSize(int maxTransmissionUnitSize) {
        int payloadSize = maxTransmissionUnitSize - 3;
        // Padding to min block length multiple.
        return payloadSize - (payloadSize % 16);
    }

    /**
     * Rounds the length up to a multiple of 16: 33 bytes gives 48, while 32 stays 32.
     */
    private int paddedLength() {
        return payload.length + ((payload.length % 16 == 0) ? 0 :
                (16 - (payload.length % 16)));
    }

    /**
     * A missing characteristic ends this action as completed rather than failed.
     */
    @Override
    public BluetoothAction.BluetoothActionResult getActionResultAfterCharacteristicNotFound() {
        return BluetoothAction.BluetoothActionResult.COMPLETED;
    }

    @Override
    public byte[] getPacket(int packetIndex, int mtuSize) {
        // Packet 0 resets the clock and the byte count used for the speed figure.
        if (packetIndex == 0) {
            startTime = System.currentTimeMillis();
            bytesSent = 0;
        }

        // ((ATT_MTU-3)/16) * 16.
        int maxPayloadSize = alignedPayloadSize(mtuSize);

        int firstPos = maxPayloadSize * packetIndex;
        int lastPos = firstPos + (maxPayloadSize);

        byte[] packet;
        float payloadPercentage;
        int sentPos;
        // This is the last packet, and it carries only the bytes that remain, with no padding.
        // Percentages divide by paddedLength() - 1. For example, with 48 payload bytes at 16 per
        // packet, packet 0 reports 16/47, about 34.
        if (lastPos >= payload.length) {
            packet = new byte[payload.length - firstPos];
            int i_packet = 0;
            for (int payloadPos = firstPos; payloadPos < (firstPos + packet.length); payloadPos++) {
                packet[i_packet++] = payload[payloadPos];
            }
            payloadPercentage = (float) (firstPos + packet.length) / (float) ((paddedLength() - 1)) * 100f;
            sentPos = firstPos;
        } else {
            packet = new byte[maxPayloadSize];

            int i_packet = 0;
            for (int payloadPos = firstPos; payloadPos < lastPos; payloadPos++) {
                packet[i_packet++] = payload[payloadPos];
            }
            payloadPercentage = (float) (lastPos) / (float) (paddedLength() - 1) * 100f;
            sentPos = lastPos;
        }

        long currentTime = System.currentTimeMillis();
        // Bits per elapsed millisecond equals kbit/s. sentPos is the packet's start on the last
        // packet and its end otherwise.
        float speedInKibps = (float) (sentPos * 8.0) / (float) (currentTime - startTime);

        if (transferProgressListener != null) {
            transferProgressListener.onProgress(Math.round(payloadPercentage), speedInKibps);
        }

        bytesSent += packet.length;

        if (packetIndex > 0) {
            String.format(Locale.getDefault(), "%.2fkbit/s", speedInKibps);
        }

        return packet;
    }

    @Override
    public int getTotalAmountOfPackets(int mtuSize) {

        payload = encryptor.encryptClave(payload);

        // The count uses the padded length. For example, 100 converted bytes at MTU 23 pad to 112,
        // which gives 7 packets of 16.
        int payloadSize = alignedPayloadSize(mtuSize);
        return (int) Math.ceil((double) paddedLength() / payloadSize);
    }
}
