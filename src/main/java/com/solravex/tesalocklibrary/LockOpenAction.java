/*
 * Writes an open command, passed through encryptClaveAndNotify, and builds the lock's answer from
 * the notifications that follow. The first notification is parsed into a LockOpenResponse. From
 * protocol 520 on, that first notification may announce a count of extra bytes, which later
 * notifications supply until the count is used up. On completion, the collected extra bytes are
 * attached to the response, the listener is called once and then cleared, and parseResult returns
 * COMPLETED. Until then it returns PARTIAL_RESULT, and the progress weight totals 300.
 */
package com.solravex.tesalocklibrary;

import android.text.TextUtils;

import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;
import com.bratevio.bluetoothlowenergy.tasks.ActionWriteCharacteristicWithNotifyResponse;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothAction;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

final class LockOpenAction extends ActionWriteCharacteristicWithNotifyResponse {
    private final TesaLockConnection encryptor;
    private byte[] command;
    private String protocolVersion = null;
    /**
     * Marks whether the next notification is the first one, which is the only one parsed as a
     * response.
     */
    private AtomicBoolean firstResponse = new AtomicBoolean(true);

    public interface OnLockOpenListener {
        void onResponse(LockOpenResponse response);
    }

    private OnLockOpenListener listener;
    private boolean complete = false;
    private LockOpenResponse response = null;
    /**
     * These stay null when no extra data is announced. totalBytes keeps the announced count for
     * progress, while remainingBytes counts down to zero.
     */
    private Long remainingBytes = null;
    private Long totalBytes = null;
    private int receivedLength;
    private StringBuilder responseHex = new StringBuilder();

    public void setListener(OnLockOpenListener listener) {
        this.listener = listener;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public LockOpenAction(TesaLockConnection encryptor, SiteKeys command) {
        super(encryptor.getDevice(), TesaLockConnection.otaServiceUuid, TesaLockConnection.dataCharUuid, TesaLockConnection.otaServiceUuid, TesaLockConnection.clientCharUuid);
        this.encryptor = encryptor;

        // The hex command, converted into a byte array.
        this.command = HexManager.hexStringToByteArray(command.getHexData());
    }

    @Override
    public double getTotalCMDWeight() {
        return 300.0;
    }

    @Override
    public byte[] getValueToWrite() {
        return encryptor != null ? encryptor.encryptClaveAndNotify(command)  : command;
    }

    @Override
    public double getWeightAfterCMD() {
        // The weight is the full 300 unless announced extra data is still outstanding. In that
        // case it is the last notification's length scaled against the announced total; for
        // example, 20 bytes of 100 announced gives 60.
        return (remainingBytes == null || remainingBytes == 0) ? 300.0 : (((double) receivedLength * 300.0) / (double) totalBytes);
    }

    @Override
    public BluetoothAction.BluetoothActionResult parseResult(byte[] result) {
        receivedLength = result.length;
        // Receive the first response, determine if the response should contain more responses.
        if (firstResponse.get()) {
            firstResponse.set(false);
            response = LockOpenTask.parse(result);
            if (protocolVersion != null && !TextUtils.isEmpty(protocolVersion)) {
                try {
                    Integer protocolNumber = Integer.parseInt(this.protocolVersion);
                    // From protocol 520 on, the response may announce extra data.
                    if (protocolNumber >= 520 && result[0] > 0x02) {
                        /*
                        [status][remainder][remainder]
                        Byte 0 is the status; bytes 1 and 2 hold, in hexadecimal, the length of the
                        extra content received after this response.
                        */

                        String dataLength = HexManager.byteArrayToString(Arrays.copyOfRange(result, 1, 3));

                        remainingBytes = Long.parseLong(dataLength, 16);
                        totalBytes = remainingBytes;

                        complete = remainingBytes == 0;
                    } else {
                        complete = true;
                    }
                } catch (NumberFormatException e) {
                    // A protocol version that is not a number ends the exchange after the first
                    // notification.
                    e.printStackTrace();
                    complete = true;
                }

            } else {
                complete = true;
            }
        } else {
            // Later notifications append only up to the remaining count. For example, 60 remaining
            // and a 20-byte notification leave 40, and a notification longer than what remains is
            // cut to that length. Notifications that arrive with no count announced add nothing
            // and leave complete true.
            if (remainingBytes != null && remainingBytes > 0) {
                if (remainingBytes < result.length) {
                    result = Arrays.copyOf(result, remainingBytes.intValue());
                    remainingBytes = 0L;
                } else {
                    remainingBytes = remainingBytes - result.length;
                }
                responseHex.append(HexManager.byteArrayToString(result));
            }
            complete = remainingBytes == null || remainingBytes < 1;
        }
        // The listener needs a parsed response. If the response is null, the listener is still
        // cleared on completion without being called.
        if (listener != null && response != null && complete) {
            // Attach the collected extra data to the response.
            response.setExtra(HexManager.hexStringToByteArray(responseHex.toString()));

            if(response.getStatus() == LockOpenTask.LockOpenStatus.OPENED) {
                int total_extra_bytes = response.getExtra().length;
            }
            listener.onResponse(response);
        }

        if (complete) {
            // Clearing the listener limits each action to at most one delivered response.
            listener = null;
        }

        return complete ? BluetoothAction.BluetoothActionResult.COMPLETED : BluetoothAction.BluetoothActionResult.PARTIAL_RESULT;
    }
}
