/*
 * Streams a firmware image to a fixed characteristic in MTU-sized packets. The bytes come either
 * from a byte array given at construction or, lazily, from a file path on the first packet or
 * count request. State moves from STARTING to SENDING when the bytes are loaded, and to ENDING
 * when the final short packet is built. Every packet except the last holds a multiple of 4 bytes.
 * Each packet reports its percentage and speed to the listener set through setProgressListener.
 */
package com.solravex.tesalocklibrary;

import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.bratevio.bluetoothlowenergy.tasks.ActionWriteCharacteristicOnLoop;

import java.io.File;
import java.io.FileInputStream;
import java.util.UUID;

final class FirmwareTransferAction extends ActionWriteCharacteristicOnLoop {
    static final UUID firmwareServiceUuid = UUID.fromString("1d14d6ee-fd63-4fa1-bfa4-8f47b42119f0");
    static final UUID firmwareCharacteristicUuid = UUID.fromString("984227f3-34fc-4045-a5d0-2c581f81a153");

    public enum TransferState {
        STARTING, SENDING, ENDING
    }

    public interface OnProgressListener {
        void onProgress(int progress, float speedInKiBs);
    }

    private byte[] fileBytes;
    private final String filePath;
    private long startTime = 0L;
    /**
     * Guards loading: once state has left STARTING, neither getPacket nor getTotalAmountOfPackets
     * reloads the file.
     */
    private TransferState state = TransferState.STARTING;

    private OnProgressListener transferProgressListener;

    public FirmwareTransferAction(ScannedDevice device, String filePath) {
        super(device, 4000.0F, firmwareServiceUuid, firmwareCharacteristicUuid);
        this.filePath = filePath;
    }

    public FirmwareTransferAction(ScannedDevice device, byte[] payload) {
        super(device, 4000.0F, firmwareServiceUuid, firmwareCharacteristicUuid);
        this.filePath = null;
        this.fileBytes = payload;
    }

    private void loadFileIfNeeded() {
        if (state == TransferState.STARTING) {

            if (filePath != null) {
                byte[] newBuffer = null;

                try {
                    File file = new File(filePath);
                    // The buffer size comes from available(), and a single read call fills it.
                    FileInputStream fileInputStream = new FileInputStream(file);
                    newBuffer = new byte[fileInputStream.available()];
                    fileInputStream.read(newBuffer);
                    fileInputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // An unreadable firmware file fails the transfer action.
                    throw new IllegalStateException(ex);
                }

                fileBytes = newBuffer;
            }

            state = TransferState.SENDING;
        }
    }

    // Largest size not above MTU - 3 that is a multiple of 4.
    private int alignedChunkSize(int mtuSize) {
        // Example: MTU 23 returns 20 on the first pass, while MTU 24 tries 21 and then returns 20.
        long size;
        long sizeEx = 0;
        do {
            size = (mtuSize - 3) - sizeEx;
            sizeEx += 1;
        } while (size % 4 != 0);
        return (int) size;
    }

    @Override
    public byte[] getPacket(int packetIndex, int mtuSize) {
        byte[] packet = null;
        loadFileIfNeeded();


        if (packetIndex == 0) {
            startTime = System.currentTimeMillis();
        }
        int chunkSize = alignedChunkSize(mtuSize);

        int firstPos = packetIndex * chunkSize;
        int lastPos = firstPos + chunkSize;

        float payloadPercentage;
        int sentPos;
        // The final-packet branch is taken once the chunk would reach past the last index. For
        // example, with 100 bytes and a chunk of 20, packet 4 has firstPos 80 and lastPos 100,
        // which is above 99. It holds 20 bytes and reports 100%. With 99 bytes, the same packet
        // holds 19.
        if (lastPos > fileBytes.length - 1) {
            packet = new byte[fileBytes.length - firstPos];
            int i_packet = 0;

            for (int payloadPos = firstPos; payloadPos < (firstPos + packet.length); payloadPos++) {
                if ((fileBytes.length - 1) < payloadPos) {
                    // Pad with 0xFF past the end of the data.
                    packet[i_packet++] = (byte) 0xFF;
                } else {
                    packet[i_packet++] = fileBytes[payloadPos];
                }
            }
            payloadPercentage = (float) (firstPos + packet.length) / (float) (fileBytes.length) * 100f;
            state = TransferState.ENDING;
            sentPos = firstPos;
        } else {
            packet = new byte[chunkSize];
            int i_packet = 0;
            for (int payloadPos = firstPos; payloadPos < lastPos; payloadPos++) {
                packet[i_packet++] = fileBytes[payloadPos];
            }

            payloadPercentage = (float) (lastPos) / (float) (fileBytes.length) * 100f;
            sentPos = lastPos;
        }

        long currentTime = System.currentTimeMillis();
        // Bits per elapsed millisecond equals kbit/s. On the final packet, sentPos counts only up
        // to that packet's start.
        float speedInKibps = (float) (sentPos * 8.0) / (float) (currentTime - startTime);

        if (transferProgressListener != null) {
            transferProgressListener.onProgress(Math.round(payloadPercentage), speedInKibps);
        }

        String.format("%.2fkbit/s", speedInKibps);

        return packet;
    }

    @Override
    public int getTotalAmountOfPackets(int mtuSize) {
        loadFileIfNeeded();

        // The count is the length divided by the chunk size, rounded up. For example, 100 bytes at
        // MTU 23 gives 5 packets, and an empty image gives 0.
        return (int) Math.ceil((double) fileBytes.length / (alignedChunkSize(mtuSize)));
    }

    public void setProgressListener(OnProgressListener listener) {
        transferProgressListener = listener;
    }
}
