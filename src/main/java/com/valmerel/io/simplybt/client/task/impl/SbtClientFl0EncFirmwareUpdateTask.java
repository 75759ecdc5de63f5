/*
 * Runs an encrypted firmware update through the Fl0 command handler. It computes the CRC32 of the
 * whole image, calls startEncryptedFwUpdate, streams the image in indexed blocks sized from the
 * session's maximum payload, then sends the end request carrying that CRC and returns it. Progress
 * counts image bytes plus fixed units for the start and end steps.
 */
package com.valmerel.io.simplybt.client.task.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl0FwUpdateCmdHandler;
import com.valmerel.io.simplybt.client.session.ISbtClientSession;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmware;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateDataBlock;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateEndRequest;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateStartRequest;

public class SbtClientFl0EncFirmwareUpdateTask extends AbstractSbtClientTask<UBytes> {

    /**
     * The start and end commands each weigh as much as 1000 image bytes in the progress total.
     */
    public static final int WORK_FW_UPDATE_START = 1000;
    public static final int WORK_FW_UPDATE_END = 1000;

    public final ISbtClientFl0FwUpdateCmdHandler cmdHandler;
    public final SbtDeviceFirmware firmware;

    public SbtClientFl0EncFirmwareUpdateTask(ISbtClientFl0FwUpdateCmdHandler cmdHandler, SbtDeviceFirmware firmware) throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(cmdHandler);
        ArgUtils.assertNotNull(firmware);
        this.cmdHandler = cmdHandler;
        this.firmware = firmware;
    }

    @Override
    public final Object doWork() {
        try {
            final SbtDeviceFirmware firmware = this.firmware;
            // For a 5000-byte image totalWork is 5000 + 1000 + 1000 = 7000; progress reads 1000
            // after start, 6000 after the last block and 7000 after end.
            final int totalWork = firmware.getDataSize() + WORK_FW_UPDATE_START + WORK_FW_UPDATE_END;
            final ISbtClientFl0FwUpdateCmdHandler cmdHandler = this.cmdHandler;
            final ISbtClientSession session = cmdHandler.getCmdExecutionStrategy().getSession();
            final int maxPayloadSize = session.getMaxPayloadSize();

            // The CRC is computed from the full image before any command is sent, so the end
            // request is ready before the update begins.
            final UBytes crcUBytes = UBytes.createUnsafe(session.getContext().getModelCodecProvider()
                    .getFwUpdateDataCrc32Builder().create(firmware.getData()));
            final SbtDeviceFwUpdateEndRequest endRequestModel = new SbtDeviceFwUpdateEndRequest(crcUBytes);

            // Block size comes from the handler's calculation on the session's payload limit, not
            // from the raw limit itself.
            final int maxFwDataBlockSize = cmdHandler.calcMaxFwDataBlockSize(maxPayloadSize);

            final int progressStartMilestone = WORK_FW_UPDATE_START;

            final IByteArrDecoder byteArrDecoder = new DefaultByteArrDecoder(firmware.getData());

            final SbtDeviceFwUpdateStartRequest startRequestModel = new SbtDeviceFwUpdateStartRequest(firmware.getInfo(), firmware.getDataSize());
            cmdHandler.startEncryptedFwUpdate(startRequestModel);
            int progress = progressStartMilestone;
            int blockIdx = 0;
            fireTaskProgress(progress, totalWork);
            while (byteArrDecoder.getRemaining() > 0) {
                // Cancellation is checked only before each block, so a cancel after start stops
                // the task without sending endFwUpdate.
                throwIfCanceled();
                // The last block takes whatever is left; with 200-byte blocks a 5050-byte image
                // gives 25 full blocks and one of 50 bytes, indices 0 to 25.
                final int dataSize = Math.min(maxFwDataBlockSize, byteArrDecoder.getRemaining());
                final UBytes data = byteArrDecoder.readUBytes(dataSize);
                final SbtDeviceFwUpdateDataBlock blockModel = new SbtDeviceFwUpdateDataBlock(blockIdx++, data);
                cmdHandler.sendFwDataBlock(blockModel);
                progress += data.length();
                fireTaskProgress(progress, totalWork);
            }
            cmdHandler.endFwUpdate(endRequestModel);
            progress += WORK_FW_UPDATE_END;
            fireTaskProgress(progress, totalWork);
            return crcUBytes;
        } catch (Throwable thrown) {
            // Checked exceptions from the handler are rethrown as they are; call wraps only
            // RuntimeExceptions.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows the given throwable without declaring it as checked. */
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }

}
